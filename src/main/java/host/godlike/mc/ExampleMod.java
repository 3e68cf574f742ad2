/*
 * Fabric calls onInitialize at startup; it logs a greeting, then runs CommonClass.init() for the
 * shared setup.
 */
package host.godlike.mc;

import host.godlike.mc.examplemod.CommonClass;
import host.godlike.mc.examplemod.Constants;

import net.fabricmc.api.ModInitializer;

public class ExampleMod implements ModInitializer {
    @Override
    public void onInitialize() {
        Constants.LOG.info("Hello Fabric world!");
        CommonClass.init();
    }
}
