/*
 * Applies the config to a merchant's current offers in place. It first skips class_3989 merchants
 * unless they are allowed, and class_1646 villagers whose profession is blacklisted. It then sets
 * each offer's use limit and, depending on the settings, clears field_9147 and field_18677.
 */
package api.StarByte.instarestockfabricv2.handler;

import api.StarByte.instarestockfabricv2.config.ModConfig;

import net.minecraft.class_1646;
import net.minecraft.class_1914;
import net.minecraft.class_1916;
import net.minecraft.class_3988;
import net.minecraft.class_3989;

public class VillagerHandler {

    public static void applyToMerchant(class_3988 merchant) {
        ModConfig config = ModConfig.getInstance();

        if (merchant instanceof class_3989 && !config.allowTravellingMerchants) return;

        if (merchant instanceof class_1646 villager) {
            try {
                // The profession key's path is uppercased, e.g. "librarian" becomes "LIBRARIAN". A
                // missing key gives "NONE", which add never accepts. Any exception is swallowed,
                // which skips only the blacklist check.
                String profName = villager.method_7231().comp_3521().method_40230()
                        .map(k -> k.method_29177().method_12832())
                        .orElse("none").toUpperCase();
                if (config.villagerBlacklist.contains(profName)) return;
            } catch (Exception ignored) {}
        }

        // class_1916 = TradeOfferList
        class_1916 offers = merchant.method_8264();
        if (offers == null || offers.isEmpty()) return;

        // maxTrades of 0 or below maps to Integer.MAX_VALUE. For example, 12 caps every offer at
        // 12.
        int newMaxUses = (config.maxTrades <= 0) ? Integer.MAX_VALUE : config.maxTrades;

        for (class_1914 offer : offers) {
            offer.field_9144 = newMaxUses;
            if (newMaxUses == Integer.MAX_VALUE) {
                // In unlimited mode this is reset on every interaction as well.
                offer.field_9147 = 0;
            }
            if (config.disablePricePenalty) {
                offer.field_18677 = 0;
            }
        }
    }
}
