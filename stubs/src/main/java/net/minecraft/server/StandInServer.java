// Stand-in for a Fabric dedicated server: loads the mod, registers its commands and reads console lines.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Optional;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.*;

public class StandInServer {
    public static void main(String[] args) throws Exception {
        try (Reader json = new InputStreamReader(StandInServer.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            // Each entrypoint is read as a plain class-name string. Fabric Loader also accepts
            // objects with a value and an adapter, which getAsString here would reject.
            for (JsonElement entrypoint : JsonParser.parseReader(json).getAsJsonObject()
                    .getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                ((ModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
            }
        }
        CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);

        // Plain lines come from the console (level 4); "/" lines from a player who is no operator.
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = console.readLine()) != null; ) {
            try {
                if (line.startsWith("use ")) {
                    use(line.substring(4).trim());
                } else if (line.startsWith("/")) {
                    dispatcher.execute(line.substring(1), new class_2168(0, System.out::println));
                } else if (!line.isBlank()) {
                    dispatcher.execute(line, new class_2168(4, System.out::println));
                }
            } catch (RuntimeException e) {
                System.out.println("error: " + e.getMessage());
            }
        }
    }

    // A player right-clicks a new merchant, server side: "wandering_trader" or a villager profession.
    private static void use(String kind) {
        class_1916 offers = new class_1916();
        offers.add(new class_1914(12, 12, 4));
        offers.add(new class_1914(12, 12, 4));
        class_6880 profession = () -> Optional.of(new class_5321(new class_2960(kind)));
        class_3988 merchant = kind.equals("wandering_trader")
            ? new class_3989(offers) : new class_1646(offers, new class_3850(profession));
        UseEntityCallback.EVENT.invoker().interact(null, new class_1937(false), null, merchant, null);
        for (class_1914 offer : offers) {
            System.out.printf("offer: maxUses %d, uses %d, priceAdjustment %d%n",
                offer.field_9144, offer.field_9147, offer.field_18677);
        }
    }
}
