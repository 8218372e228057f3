// Stand-in for Minecraft's MerchantEntity (intermediary class_3988).
package net.minecraft;

public class class_3988 {
    private final class_1916 offers;

    public class_3988(class_1916 offers) {
        this.offers = offers;
    }

    public class_1916 method_8264() {
        return offers;
    }
}
