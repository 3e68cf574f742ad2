/*
 * Keeps one lazily loaded settings object backed by a JSON file, holding the ad API address and a
 * fallback title, description and link. get() loads it on first use. load() reads the file with
 * Gson, and when the file is missing, fails to read or lacks an apiUrl, it builds defaults and
 * writes them back through save(). GodlikeServerEntry reads these fields when it builds its row
 * and starts its fetch.
 */
package host.godlike.mc.examplemod;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_310;

/** Simple JSON config for the mod. */
public class GodlikeConfig {
    /**
     * Gson skips static fields, instance included, so only the four instance fields reach the
     * file.
     */
    private static final Gson GSON = new Gson();
    private static final String DEFAULT_API_URL = "https://ads.example/api/ad.json";

    /**
     * Left null by the constructor, so load() can use its presence to decide whether a parsed file
     * is accepted.
     */
    public String apiUrl;

    /**
     * These initializers survive parsing when the file omits a key, because Gson builds the object
     * through the no-argument constructor first.
     */
    public String title = "§l§bSKYFORGE §3NETWORK";
    public String description = "Best Minecraft servers — ads.example";
    public String url = "https://ads.example";

    private static GodlikeConfig instance;

    /**
     * Only the first call does file I/O; later calls return the same object, so field edits are
     * seen by every caller.
     */
    public static GodlikeConfig get() {
        if (instance == null) {
            instance = load();
        }
        return instance;
    }

    private static GodlikeConfig load() {
        Path path = configPath();
        if (Files.exists(path)) {
            try {
                String json = Files.readString(path);
                GodlikeConfig cfg = GSON.fromJson(json, GodlikeConfig.class);
                // A file that does not parse, parses to null or has no apiUrl falls through to the
                // defaults, which overwrite it.
                if (cfg != null && cfg.apiUrl != null) return cfg;
            } catch (IOException | JsonParseException e) {
                // A read or parse failure is only logged, and control falls through to the
                // defaults below.
                Constants.LOG.warn("Failed to read godlikeadmod config: {}", e.getMessage());
            }
        }
        // Return defaults and write them
        GodlikeConfig defaults = new GodlikeConfig();
        defaults.apiUrl = DEFAULT_API_URL;
        defaults.save();
        return defaults;
    }

    public void save() {
        try {
            Path path = configPath();
            // Parent directories are created first because writeString fails when the folder is
            // missing; a failure is logged and the values in memory stay in use.
            Files.createDirectories(path.getParent());
            Files.writeString(path, GSON.toJson(this));
        } catch (IOException e) {
            Constants.LOG.warn("Failed to save godlikeadmod config: {}", e.getMessage());
        }
    }

    private static Path configPath() {
        // Resolved against the directory from class_310.method_1551().field_1697, giving that
        // directory's config/godlikeadmod.json.
        return class_310.method_1551().field_1697.toPath()
                .resolve("config/godlikeadmod.json");
    }
}
