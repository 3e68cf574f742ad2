package net.minecraft;

import java.util.List;

/** Stand-in for Minecraft's MultiplayerServerListWidget: the rows of the multiplayer server list. */
public class class_4267 extends class_350<class_4267.class_504> {
    public class_4267(class_310 client, int width, int height, int top, int bottom, int itemHeight) {
        super(client, width, height, top, bottom, itemHeight);
    }

    /** Lists the saved servers anew; the ad mixin injects at its return. */
    public void updateOnlineServers(List<String> savedServers) {
        method_25396().clear();
        for (String name : savedServers) {
            method_25321(new SavedServerEntry(name));
        }
    }

    /** Stand-in for a row of the server list. */
    public abstract static class class_504 extends class_350.class_351<class_504> {
        public abstract class_2561 method_37006();
    }

    /** A saved server: draws and narrates its name. */
    public static class SavedServerEntry extends class_504 {
        private final String name;

        SavedServerEntry(String name) {
            this.name = name;
        }

        @Override
        public class_2561 method_37006() {
            return class_2561.method_43470(name);
        }

        @Override
        public void method_25343(class_332 graphics, int index, int y, int x, int entryWidth, int entryHeight,
                                 int mouseX, int mouseY, boolean hovered, float tickDelta) {
            graphics.method_25303(class_310.method_1551().field_1772, name, x + 35, y + 1, 0xFFFFFFFF);
        }
    }
}
