// Stand-in for Minecraft's Formatting (intermediary class_124): red, gold, gray.
package net.minecraft;

public enum class_124 {
    field_1061, field_1062, field_1068
}
