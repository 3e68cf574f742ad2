package host.godlike.mc;

import net.fabricmc.api.ClientModInitializer;

public class ExampleModClient implements ClientModInitializer {
    /**
     * Nothing runs here; the server-list entry is added by a mixin instead.
     */
    @Override
    public void onInitializeClient() {
        // Mixin in multiplayer selection screen adds GodlikeServerEntry
    }
}
