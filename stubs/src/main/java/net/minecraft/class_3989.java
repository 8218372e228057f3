// Stand-in for Minecraft's WanderingTraderEntity (intermediary class_3989).
package net.minecraft;

public class class_3989 extends class_3988 {
    public class_3989(class_1916 offers) {
        super(offers);
    }
}
