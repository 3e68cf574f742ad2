package net.minecraft;

import java.io.File;

/** Stand-in for Minecraft's MinecraftClient: the running client, its game directory and text renderer. */
public class class_310 {
    private static class_310 instance;

    public final File field_1697;
    public final class_327 field_1772 = new class_327();

    public class_310(File runDirectory) {
        this.field_1697 = runDirectory;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }
}
