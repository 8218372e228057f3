/*
 * Runs the mod's initializer, command tree and right-click handler through the stub Fabric and
 * Minecraft classes. Initialization and command registration happen once, into one shared
 * dispatcher. Before every test the config file is deleted and reload is run. run sends a command
 * as a permission-2 source whose feedback lands in out, and its result is 1 for success or 0 for
 * refusal. click fires UseEntityCallback on a merchant and checks the first offer afterwards.
 */
package api.StarByte.instarestockfabricv2;

import static org.junit.jupiter.api.Assertions.*;

import api.StarByte.instarestockfabricv2.config.ModConfig;

import com.mojang.brigadier.CommandDispatcher;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Drives the mod as the stand-in server joins it; each test starts from a default config file.
 */
class InstarestockTest {

    private static final Path CONFIG = Path.of("config", "instarestock.json");
    /**
     * Max uses that an offer is expected to get when maxTrades is 0, which the config treats as
     * unlimited.
     */
    private static final int UNLIMITED = Integer.MAX_VALUE;
    /**
     * Static because commands are registered only once; registering again would add duplicate
     * nodes, and the stub dispatcher takes the first match.
     */
    private static final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private static String fileAtStart;
    /**
     * JUnit makes a new instance per test by default, so each test starts with an empty out.
     */
    private final List<String> out = new ArrayList<>();

    @BeforeAll
    static void start() throws IOException {
        // With no file left over, the file read right after startup can only be one that startup
        // wrote.
        Files.deleteIfExists(CONFIG);
        new Instarestockfabricv2().onInitialize();
        fileAtStart = Files.readString(CONFIG);
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);
    }

    @BeforeEach
    void defaults() throws IOException {
        // Files.delete throws when the file is missing, so every test must leave a config file
        // behind for the next one's setup.
        Files.delete(CONFIG);
        run("reload");
    }

    private int run(String command) {
        return dispatcher.execute("instarestock " + command, new class_2168(2, out::add));
    }

    private static class_1916 soldOut() {
        class_1916 offers = new class_1916();
        // A sold-out offer: max uses 12, uses 12, price adjustment 4.
        offers.add(new class_1914(12, 12, 4));
        return offers;
    }

    private static class_1646 villager(String profession) {
        // The identifier path stays lower-case, as in librarian, while the blacklist stores and
        // lists names upper-case.
        return new class_1646(soldOut(), new class_3850(() -> Optional.of(new class_5321(new class_2960(profession)))));
    }

    /** Right-clicks the merchant and checks its first offer's max uses, uses and price adjustment. */
    private static void click(class_3988 merchant, boolean client, int maxUses, int uses, int priceAdjustment) {
        // PASS is expected even when offers were changed.
        assertSame(class_1269.field_5811,
            UseEntityCallback.EVENT.invoker().interact(null, new class_1937(client), null, merchant, null));
        class_1914 offer = merchant.method_8264().get(0);
        assertArrayEquals(new int[] {maxUses, uses, priceAdjustment},
            new int[] {offer.field_9144, offer.field_9147, offer.field_18677});
    }

    @Test
    void startWritesDefaultsAndRegistersCommands() {
        assertTrue(fileAtStart.contains("\"maxTrades\": 0"), fileAtStart);
        assertEquals(1, run("reload"));
    }

    @Test
    void serverSideClickMakesSoldOutOffersUnlimited() {
        click(villager("librarian"), false, UNLIMITED, 0, 4);
    }

    @Test
    void reloadTakesHandEditedFile() throws IOException {
        Files.writeString(CONFIG, "{\"maxTrades\": 7}");
        assertEquals(1, run("reload"));
        assertEquals(7, ModConfig.getInstance().maxTrades);
    }

    // Each setter is checked after a reload, so it must have reached the file.
    @Test
    void maxTradesIsSavedAndCapsOffersKeepingUses() {
        assertEquals(1, run("config maxtrades 5"));
        run("reload");
        // With maxTrades 5 the offer ends at max uses 5 while its uses stay at 12; in the
        // unlimited case uses drop to 0.
        click(villager("librarian"), false, 5, 12, 4);
    }

    @Test
    void disablePricePenaltyIsSavedAndClearsAdjustment() {
        assertEquals(1, run("config disablepricepenalty TRUE"));
        run("reload");
        // The adjustment of 4 is cleared to 0, and the offer is still made unlimited.
        click(villager("librarian"), false, UNLIMITED, 0, 0);
    }

    @Test
    void wanderingTradersOnlyWhenAllowed() {
        // By default a wandering trader keeps 12, 12 and 4.
        click(new class_3989(soldOut()), false, 12, 12, 4);
        assertEquals(1, run("config allowtravellingmerchants true"));
        run("reload");
        click(new class_3989(soldOut()), false, UNLIMITED, 0, 4);
    }

    @Test
    void blacklistAddListRemove() {
        assertEquals(1, run("config villagerblacklist add librarian"));
        run("reload");
        run("config villagerblacklist list");
        assertEquals("[InstaRestock] Blacklist: LIBRARIAN", out.get(out.size() - 1));
        click(villager("librarian"), false, 12, 12, 4);
        assertEquals(1, run("config villagerblacklist remove LIBRARIAN"));
        // The removal takes effect without a reload.
        click(villager("librarian"), false, UNLIMITED, 0, 4);
    }

    @Test
    void maxTradesValues() {
        run("config maxtrades 5");
        // Both refusals return 0 and leave the earlier 5 in place.
        assertEquals(0, run("config maxtrades -1"));
        assertEquals(0, run("config maxtrades abc"));
        assertEquals(5, ModConfig.getInstance().maxTrades);
        assertEquals(1, run("config maxtrades infinite"));
        // The word infinite stores 0, the unlimited value.
        assertEquals(0, ModConfig.getInstance().maxTrades);
    }

    @Test
    void booleanSettingsRefuseOtherWords() {
        // TRUE was accepted above, but yes and 1 are refused.
        assertEquals(0, run("config disablepricepenalty yes"));
        assertEquals(0, run("config allowtravellingmerchants 1"));
        assertFalse(ModConfig.getInstance().disablePricePenalty || ModConfig.getInstance().allowTravellingMerchants);
    }

    @Test
    void blacklistRefusals() {
        // Baker is no Minecraft profession, so it is refused. The second FARMER is a duplicate
        // whatever its case, and cleric cannot be removed because it was never added.
        assertEquals(0, run("config villagerblacklist add baker"));
        assertEquals(1, run("config villagerblacklist add farmer"));
        assertEquals(0, run("config villagerblacklist add FARMER"));
        assertEquals(0, run("config villagerblacklist remove cleric"));
        assertEquals(List.of("FARMER"), ModConfig.getInstance().villagerBlacklist);
    }

    @Test
    void nonOperatorReachesNoCommand() {
        // Level 1 fails the commands' requirement, which level 2 meets. The stub dispatcher then
        // finds no node and throws instead of returning 0.
        assertThrows(IllegalArgumentException.class,
            () -> dispatcher.execute("instarestock config maxtrades 5", new class_2168(1, out::add)));
        assertEquals(0, ModConfig.getInstance().maxTrades);
    }

    @Test
    void clientSideAndEmptyMerchantsAreLeftAlone() {
        click(villager("librarian"), true, 12, 12, 4);
        // Null offers and an empty profession must still give PASS without an exception.
        class_1646 noOffers = new class_1646(null, new class_3850(Optional::empty));
        assertSame(class_1269.field_5811,
            UseEntityCallback.EVENT.invoker().interact(null, new class_1937(false), null, noOffers, null));
    }
}
