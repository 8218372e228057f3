package api.StarByte.instarestockfabricv2.config;

import api.StarByte.instarestockfabricv2.Instarestockfabricv2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

/**
 * The mod's settings, kept in memory and persisted as JSON in the Fabric config folder.
 */
public class ModConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Starts with the defaults, so getInstance() has values before load() first runs.
     */
    private static ModConfig instance = new ModConfig();

    // 0 means unlimited uses.
    public int maxTrades = 0;
    public boolean disablePricePenalty = false;
    public boolean allowTravellingMerchants = false;
    // Upper-case profession names, as VillagerHandler compares them.
    public List<String> villagerBlacklist = new ArrayList<>();

    public static ModConfig getInstance() {
        return instance;
    }

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve(Instarestockfabricv2.MOD_ID + ".json");
    }

    /**
     * Replaces the values in memory with the file's; a missing file is written with the defaults so
     * there is one to edit.
     */
    public static void load() {
        Path file = file();
        if (!Files.exists(file)) {
            instance = new ModConfig();
            save();
            return;
        }
        try (Reader reader = Files.newBufferedReader(file)) {
            // Gson creates the object through the no-argument constructor, so a key left out of
            // the file keeps its default above; the test file holding only maxTrades relies on
            // that.
            instance = GSON.fromJson(reader, ModConfig.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void save() {
        Path file = file();
        try {
            // Creates the config folder on first start, as writeString needs the parent folder to
            // exist.
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(instance));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
