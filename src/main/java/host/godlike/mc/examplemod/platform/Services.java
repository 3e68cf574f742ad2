package host.godlike.mc.examplemod.platform;

import host.godlike.mc.examplemod.platform.services.IPlatformHelper;

import java.util.ServiceLoader;

public class Services {
    /**
     * The loader's implementation, named in META-INF/services, so shared code never names it.
     */
    public static final IPlatformHelper PLATFORM = load(IPlatformHelper.class);

    public static <T> T load(Class<T> clazz) {
        return ServiceLoader.load(clazz).findFirst()
                .orElseThrow(() -> new IllegalStateException("No service for " + clazz.getName()));
    }
}
