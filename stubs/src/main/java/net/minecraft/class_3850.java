// Stand-in for Minecraft's VillagerData (intermediary class_3850); comp_3521 is the profession.
package net.minecraft;

public record class_3850(class_6880 comp_3521) {
}
