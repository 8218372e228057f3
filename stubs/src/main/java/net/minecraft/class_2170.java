// Stand-in for Minecraft's CommandManager (intermediary class_2170): the command tree's builders.
package net.minecraft;

import com.mojang.brigadier.builder.ArgumentBuilder;

public class class_2170 {
    public static ArgumentBuilder<class_2168> method_9247(String literal) {
        return new ArgumentBuilder<>(literal, false);
    }

    /**
     * Type ignored; Minecraft parses the word with it.
     */
    public static ArgumentBuilder<class_2168> method_9244(String name, Object type) {
        return new ArgumentBuilder<>(name, true);
    }
}
