/*
 * Fabric side of the platform helper: it returns a fixed platform name and passes mod and
 * development checks on to FabricLoader's shared instance.
 */
package host.godlike.mc.platform;

import host.godlike.mc.examplemod.platform.services.IPlatformHelper;

import net.fabricmc.loader.api.FabricLoader;

public class FabricPlatformHelper implements IPlatformHelper {
    @Override
    public String getPlatformName() {
        return "Fabric";
    }

    @Override
    public boolean isModLoaded(String modId) {
        return FabricLoader.getInstance().isModLoaded(modId);
    }

    @Override
    public boolean isDevelopmentEnvironment() {
        return FabricLoader.getInstance().isDevelopmentEnvironment();
    }
}
