/*
 * Wires the mod into the game at startup: it loads the config, then hooks entity use so that
 * clicking any class_3988 on the side where world.method_8608() is false rewrites that merchant's
 * offers through VillagerHandler. It also registers the /instarestock command tree.
 */
package api.StarByte.instarestockfabricv2;

import api.StarByte.instarestockfabricv2.command.CommandHandler;
import api.StarByte.instarestockfabricv2.config.ModConfig;
import api.StarByte.instarestockfabricv2.handler.VillagerHandler;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_1269;
import net.minecraft.class_3988;

public class Instarestockfabricv2 implements ModInitializer {

    public static final String MOD_ID = "instarestock";

    @Override
    public void onInitialize() {
        // Loaded before the callbacks are registered, so the first interaction reads the saved
        // settings.
        ModConfig.load();

        UseEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            if (!world.method_8608()) {
                if (entity instanceof class_3988 merchant) {
                    VillagerHandler.applyToMerchant(merchant);
                }
            }
            // PASS never consumes the click: offers are only edited in place and the interaction
            // carries on as normal.
            return class_1269.field_5811; // class_1269.field_5811 = PASS
        });

        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
            CommandHandler.register(dispatcher)
        );
    }
}
