// Stand-in for Minecraft's Identifier (intermediary class_2960), kept to its path.
package net.minecraft;

public class class_2960 {
    private final String path;

    public class_2960(String path) {
        this.path = path;
    }

    public String method_12832() {
        return path;
    }
}
