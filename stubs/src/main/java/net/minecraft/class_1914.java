// Stand-in for Minecraft's TradeOffer (intermediary class_1914), fields opened as the access widener does.
package net.minecraft;

public class class_1914 {
    public int field_9144; // max uses
    public int field_9147; // uses
    public int field_18677; // price adjustment

    public class_1914(int maxUses, int uses, int priceAdjustment) {
        field_9144 = maxUses;
        field_9147 = uses;
        field_18677 = priceAdjustment;
    }
}
