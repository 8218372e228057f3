/*
 * Builds the /instarestock command tree. Every leaf that changes something edits a field on the
 * shared ModConfig instance and then calls ModConfig.save(), so the new value is used by
 * VillagerHandler on the next merchant interaction and is kept on disk. Replies go through msg for
 * confirmations and err for failures. Each executor returns 1 on success and 0 on rejection, and a
 * rejected input leaves the config untouched.
 */
package api.StarByte.instarestockfabricv2.command;

import api.StarByte.instarestockfabricv2.config.ModConfig;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.Arrays;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_5250;

public class CommandHandler {

    /**
     * The only profession names that "add" accepts. They are uppercase to match both the
     * uppercased user input and the uppercased registry path that VillagerHandler builds for a
     * villager. "remove" does not consult this list.
     */
    private static final List<String> PROFESSIONS = Arrays.asList(
        "ARMORER", "BUTCHER", "CARTOGRAPHER", "CLERIC", "FARMER",
        "FISHERMAN", "FLETCHER", "LEATHERWORKER", "LIBRARIAN", "MASON",
        "SHEPHERD", "TOOLSMITH", "WEAPONSMITH"
    );

    // Prefixed message used for informational/confirmation output.
    private static class_5250 msg(String text) {
        // Two text parts joined: the fixed prefix with one formatting, then the caller's text
        // appended with its own formatting.
        return class_2561.method_43470("[InstaRestock] ")
            .method_27692(class_124.field_1062)
            .method_10852(class_2561.method_43470(text).method_27692(class_124.field_1068));
    }

    // Prefixed message in red, used for errors.
    private static class_5250 err(String text) {
        return class_2561.method_43470("[InstaRestock] ")
            .method_27692(class_124.field_1062)
            .method_10852(class_2561.method_43470(text).method_27692(class_124.field_1061));
    }

    /**
     * The requires check sits on the root literal, so a source that fails method_9259(2) can
     * neither see nor run any subcommand.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(
            class_2170.method_9247("instarestock")
                .requires(src -> src.method_9259(2))

                // /instarestock reload
                .then(class_2170.method_9247("reload")
                    .executes(ctx -> {
                        ModConfig.load();
                        // Feedback is passed as a supplier. The second argument is true for every
                        // state-changing subcommand and false only for the read-only "list".
                        ctx.getSource().method_9226(() -> msg("Config reloaded."), true);
                        return 1;
                    })
                )

                // /instarestock config maxtrades …
                .then(class_2170.method_9247("config")
                    .then(class_2170.method_9247("maxtrades")
                        .then(class_2170.method_9244("value", StringArgumentType.word())
                            .executes(ctx -> {
                                String val = StringArgumentType.getString(ctx, "value");
                                // "infinite" in any case is stored as 0, which VillagerHandler
                                // turns into Integer.MAX_VALUE uses per offer.
                                if (val.equalsIgnoreCase("infinite")) {
                                    ModConfig.getInstance().maxTrades = 0;
                                    ModConfig.save();
                                    ctx.getSource().method_9226(() -> msg("maxTrades set to unlimited."), true);
                                    return 1;
                                }
                                try {
                                    int n = Integer.parseInt(val);
                                    // Negative numbers are sent into the same catch as unparsable
                                    // text, so "-5" and "abc" both report "Invalid value". "0" is
                                    // accepted and also means unlimited, though the reply reads
                                    // "set to 0.".
                                    if (n < 0) throw new NumberFormatException();
                                    ModConfig.getInstance().maxTrades = n;
                                    ModConfig.save();
                                    ctx.getSource().method_9226(() -> msg("maxTrades set to " + n + "."), true);
                                    return 1;
                                } catch (NumberFormatException e) {
                                    ctx.getSource().method_9213(err("Invalid value: " + val));
                                    // Returning 0 tells the dispatcher the command failed. Nothing
                                    // was saved.
                                    return 0;
                                }
                            })
                        )
                    )
                    // /instarestock config disablepricepenalty <bool>
                    .then(class_2170.method_9247("disablepricepenalty")
                        .then(class_2170.method_9244("value", StringArgumentType.word())
                            .executes(ctx -> {
                                // Lowercasing lets "TRUE" or "False" through. Any other word is
                                // rejected before the config is touched.
                                String val = StringArgumentType.getString(ctx, "value").toLowerCase();
                                if (!val.equals("true") && !val.equals("false")) {
                                    ctx.getSource().method_9213(err("Use 'true' or 'false'."));
                                    return 0;
                                }
                                // Read by VillagerHandler, which zeroes each offer's field_18677
                                // when this is true.
                                ModConfig.getInstance().disablePricePenalty = val.equals("true");
                                ModConfig.save();
                                ctx.getSource().method_9226(() -> msg("disablePricePenalty set to " + val + "."), true);
                                return 1;
                            })
                        )
                    )
                    // /instarestock config allowtravellingmerchants <bool>
                    .then(class_2170.method_9247("allowtravellingmerchants")
                        .then(class_2170.method_9244("value", StringArgumentType.word())
                            .executes(ctx -> {
                                // Same true/false validation as disablepricepenalty.
                                String val = StringArgumentType.getString(ctx, "value").toLowerCase();
                                if (!val.equals("true") && !val.equals("false")) {
                                    ctx.getSource().method_9213(err("Use 'true' or 'false'."));
                                    return 0;
                                }
                                // When false, VillagerHandler returns early for any class_3989
                                // merchant, leaving its offers unchanged.
                                ModConfig.getInstance().allowTravellingMerchants = val.equals("true");
                                ModConfig.save();
                                ctx.getSource().method_9226(() -> msg("allowTravellingMerchants set to " + val + "."), true);
                                return 1;
                            })
                        )
                    )
                    // /instarestock config villagerblacklist list|add|remove
                    .then(class_2170.method_9247("villagerblacklist")
                        .then(class_2170.method_9247("list")
                            .executes(ctx -> {
                                List<String> bl = ModConfig.getInstance().villagerBlacklist;
                                // Prints "(empty)" rather than a bare prefix when nothing is
                                // blacklisted.
                                String list = bl.isEmpty() ? "(empty)" : String.join(", ", bl);
                                ctx.getSource().method_9226(() -> msg("Blacklist: " + list), false);
                                return 1;
                            })
                        )
                        .then(class_2170.method_9247("add")
                            .then(class_2170.method_9244("profession", StringArgumentType.word())
                                .executes(ctx -> {
                                    // Input is uppercased first, so "librarian" is stored as
                                    // "LIBRARIAN" and matches the name VillagerHandler derives.
                                    String prof = StringArgumentType.getString(ctx, "profession").toUpperCase();
                                    if (!PROFESSIONS.contains(prof)) {
                                        ctx.getSource().method_9213(err("Unknown profession: " + prof));
                                        return 0;
                                    }
                                    ModConfig cfg = ModConfig.getInstance();
                                    // Duplicates are refused, so each profession is added by this
                                    // command at most once.
                                    if (cfg.villagerBlacklist.contains(prof)) {
                                        ctx.getSource().method_9213(err(prof + " is already blacklisted."));
                                        return 0;
                                    }
                                    // Mutates the shared list in place. The save that follows
                                    // persists it.
                                    cfg.villagerBlacklist.add(prof);
                                    ModConfig.save();
                                    ctx.getSource().method_9226(() -> msg("Added " + prof + " to blacklist."), true);
                                    return 1;
                                })
                            )
                        )
                        .then(class_2170.method_9247("remove")
                            .then(class_2170.method_9244("profession", StringArgumentType.word())
                                .executes(ctx -> {
                                    // Not checked against PROFESSIONS, so any uppercased word that
                                    // is present can be removed.
                                    String prof = StringArgumentType.getString(ctx, "profession").toUpperCase();
                                    ModConfig cfg = ModConfig.getInstance();
                                    // List.remove(Object) returns false when the entry is absent,
                                    // so one call both tests for the entry and deletes its first
                                    // occurrence.
                                    if (!cfg.villagerBlacklist.remove(prof)) {
                                        ctx.getSource().method_9213(err(prof + " is not in the blacklist."));
                                        return 0;
                                    }
                                    ModConfig.save();
                                    ctx.getSource().method_9226(() -> msg("Removed " + prof + " from blacklist."), true);
                                    return 1;
                                })
                            )
                        )
                    )
                )
        );
    }
}
