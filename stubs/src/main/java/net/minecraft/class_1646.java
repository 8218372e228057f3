// Stand-in for Minecraft's VillagerEntity (intermediary class_1646).
package net.minecraft;

public class class_1646 extends class_3988 {
    private final class_3850 data;

    /**
     * Unlike Minecraft, built from offers and data.
     */
    public class_1646(class_1916 offers, class_3850 data) {
        super(offers);
        this.data = data;
    }

    public class_3850 method_7231() {
        return data;
    }
}
