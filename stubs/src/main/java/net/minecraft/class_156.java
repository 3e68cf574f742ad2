package net.minecraft;

import java.net.URI;

/** Stand-in for Minecraft's Util: hands out the OS helper. */
public class class_156 {
    private static final class_158 OPERATING_SYSTEM = new class_158();

    public static class_158 method_668() {
        return OPERATING_SYSTEM;
    }

    /** Stand-in for the OS helper: prints the link instead of starting a browser. */
    public static class class_158 {
        public void method_673(URI uri) {
            System.out.println("open " + uri);
        }
    }
}
