package net.fabricmc.loader.api;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the Fabric loader's API: which mods the launcher loaded, and whether this is a development run. */
public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    /** The mod ids the launcher read. */
    public final Set<String> modIds = new HashSet<>();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public boolean isModLoaded(String id) {
        return modIds.contains(id);
    }

    public boolean isDevelopmentEnvironment() {
        return Boolean.getBoolean("fabric.development");
    }
}
