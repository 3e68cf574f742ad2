package host.godlike.mc.examplemod;

import host.godlike.mc.examplemod.platform.Services;

public class CommonClass {
    /**
     * Shared setup, run once by the loader's entrypoint; asks the loader's side through Services.
     */
    public static void init() {
        Constants.LOG.info("{} loaded on {} in a {} environment", Constants.MOD_NAME,
                Services.PLATFORM.getPlatformName(), Services.PLATFORM.getEnvironmentName());
    }
}
