package net.minecraft;

/** Stand-in for Minecraft's DrawContext: prints each draw call as one line instead of drawing. */
public class class_332 {
    public void method_25296(int x1, int y1, int x2, int y2, int colorStart, int colorEnd) {
        System.out.printf("gradient %d %d %d %d %08x %08x%n", x1, y1, x2, y2, colorStart, colorEnd);
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        System.out.printf("fill %d %d %d %d %08x%n", x1, y1, x2, y2, color);
    }

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height,
                             int textureWidth, int textureHeight) {
        // Only checks the class path, whereas the game resolves textures through its resources and
        // draws a placeholder for missing ones.
        boolean found = getClass().getClassLoader().getResource("assets/" + texture.namespace + "/" + texture.path) != null;
        System.out.printf("texture %s %s %d %d %.1f %.1f %d %d %d %d%n", texture, found ? "found" : "missing",
                x, y, u, v, width, height, textureWidth, textureHeight);
    }

    public void method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        System.out.printf("text \"%s\" %d %d %08x%n", text, x, y, color);
    }
}
