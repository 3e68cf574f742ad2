/*
 * An entry that MixinServerSelectionList adds to the list. It shows a title and a description,
 * opens a web link on a left click and draws an animated gradient card. Construction fills the
 * three values from GodlikeConfig, then starts an asynchronous HTTP fetch of the configured
 * apiUrl. When a JSON object comes back, its keys replace those values, and its url is kept only
 * for http or https. The fields are volatile because the fetch callback writes them on another
 * thread while method_25343 and method_37006 read them.
 */
package host.godlike.mc.examplemod;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.concurrent.CompletableFuture;

import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4267;

public class GodlikeServerEntry extends class_4267.class_504 {

    /**
     * Texture id in the mod's namespace, drawn as a 26 by 26 texture in method_25343.
     */
    private static final class_2960 ICON = new class_2960(Constants.MOD_ID, "textures/gui/server_icon.png");
    /**
     * One client shared by every entry; connection attempts give up after 5 seconds.
     */
    private static final HttpClient HTTP = HttpClient.newBuilder()
            .connectTimeout(Duration.ofSeconds(5))
            .build();

    private final class_310 minecraft;
    /**
     * Field initializers run before the constructor body, so these config values are in place
     * before fetchData starts.
     */
    private volatile String title = GodlikeConfig.get().title;
    private volatile String description = GodlikeConfig.get().description;
    private volatile URI clickUrl = URI.create(GodlikeConfig.get().url);

    public GodlikeServerEntry(class_310 minecraft) {
        this.minecraft = minecraft;
        // Called last, so a fetch result can overwrite the seeded fields but never be overwritten
        // by them.
        fetchData();
    }

    private void fetchData() {
        // Read once, when the fetch starts; a later config change reaches only entries built
        // afterwards.
        final String apiUrl = GodlikeConfig.get().apiUrl;
        // Runs on the default async executor, so the constructor returns at once. A malformed
        // apiUrl, a network error or a timeout is caught and becomes null.
        CompletableFuture.supplyAsync(() -> {
            try {
                HttpRequest request = HttpRequest.newBuilder()
                        .uri(URI.create(apiUrl))
                        .timeout(Duration.ofSeconds(5))
                        .GET()
                        .build();
                // The body is returned whatever the status code, so an error page also goes on to
                // the parser.
                return HTTP.send(request, HttpResponse.BodyHandlers.ofString()).body();
            } catch (Exception e) {
                Constants.LOG.warn("GodlikeServerEntry fetch failed: {}", e.getMessage());
                return null;
            }
        }).thenAccept(body -> {
            // Null means the request already failed and was logged, so the seeded values stay.
            if (body == null) return;
            try {
                // getAsJsonObject throws for valid JSON that is not an object, such as an array,
                // and the catch below takes it.
                JsonObject json = JsonParser.parseString(body).getAsJsonObject();
                // Keys are applied one at a time: a missing key keeps the current value, and if a
                // later key throws, earlier keys keep their new values.
                if (json.has("title")) title = json.get("title").getAsString();
                if (json.has("description")) description = json.get("description").getAsString();
                if (json.has("url")) {
                    URI remoteUrl = URI.create(json.get("url").getAsString());
                    // Any other scheme, such as file, is logged and dropped, and the previous link
                    // stays.
                    if (isWebLink(remoteUrl)) {
                        clickUrl = remoteUrl;
                    } else {
                        Constants.LOG.warn("GodlikeServerEntry ignored url with unsupported scheme: {}", remoteUrl.getScheme());
                    }
                }
            } catch (Exception e) {
                Constants.LOG.warn("GodlikeServerEntry parse failed: {}", e.getMessage());
            }
        });
    }

    public class_2561 method_37006() {
        // Title A and description B give "A - B".
        return class_2561.method_43470(title + " - " + description);
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Only button 0 opens the link and returns true; other buttons return false.
        if (button == 0) {
            try {
                // A failure to open is logged, and the click still returns true.
                class_156.method_668().method_673(clickUrl);
            } catch (Exception e) {
                Constants.LOG.error("Failed to open URL: {}", e.getMessage());
            }
            return true;
        }
        return false;
    }

    /**
     * Empty body, so calling join on this entry has no effect.
     */
    public void join() {}

    public void method_25343(class_332 graphics, int index, int top, int left, int width, int height,
                             int mouseX, int mouseY, boolean isHovered, float partialTick) {
        // Seconds since the epoch. sin(time*2) gives pulse a period of about 3.14 seconds, and
        // fastPulse cycles twice as fast; both are mapped from -1..1 to 0..1.
        double time = System.currentTimeMillis() / 1000.0;
        float pulse = (float) (Math.sin(time * 2.0) * 0.5 + 0.5);
        float fastPulse = (float) (Math.sin(time * 4.0) * 0.5 + 0.5);

        // Background gradient: dark blue-black to purple tint
        int bgLeft = isHovered ? 0xFF0A1830 : 0xFF060D1A;
        // Colours are ARGB with full alpha; hovering swaps both ends to brighter shades.
        int bgRight = isHovered ? 0xFF1A0A2E : 0xFF0D0520;
        graphics.method_25296(left, top, left + width, top + height, bgLeft, bgRight);

        // Pulsing border: cyan to magenta
        int borderAlpha = (int) (180 + pulse * 75);
        // borderAlpha runs from 180 to 255 as pulse goes from 0 to 1 and is shifted into the top
        // byte; for example, pulse 0.5 gives 217 (0xD9).
        graphics.method_25294(left, top, left + width, top + 1,
                (borderAlpha << 24) | 0x44DDFF);
        graphics.method_25294(left, top + height - 1, left + width, top + height,
                (borderAlpha << 24) | 0x9933FF);

        // Left/right accent bars
        int accentAlpha = (int) (120 + pulse * 80);
        // Two-pixel side strips. accentAlpha spans 120..200, so at any pulse it stays below the
        // border alpha.
        graphics.method_25294(left, top, left + 2, top + height,
                (accentAlpha << 24) | 0x44DDFF);
        graphics.method_25294(left + width - 2, top, left + width, top + height,
                (accentAlpha << 24) | 0x9933FF);

        // Logo icon
        int iconSize = height - 4;
        // With a 32-pixel row, iconSize is 28 and the drawn size is 26, the same as the 26 by 26
        // texture.
        graphics.method_25290(ICON,
                left + 3, top + 3, // position
                0, 0, // UV start
                iconSize - 2, iconSize - 2, // size
                26, 26); // texture size

        // Title: cyan with pulse
        int titleColor = blendColor(0xFF44DDFF, 0xFFAAEEFF, pulse * 0.5f);
        // t spans 0..0.5, so the title never reaches the second colour. At 0.5, red goes from 0x44
        // (68) halfway to 0xAA (170), giving 119.
        graphics.method_25303(minecraft.field_1772, title,
                left + iconSize + 8, top + 5, titleColor);

        // Description framed by animated arrows
        int arrowFrame = (int) (time * 3) % 3;
        // Truncating time*3 and taking it mod 3 gives each arrow pattern a third of a second, so
        // the set cycles once per second.
        String arrows = arrowFrame == 0 ? "» " : arrowFrame == 1 ? " »" : "»»";
        // The description sits at half the row height plus two, below the title at top plus five.
        graphics.method_25303(minecraft.field_1772,
                "§5" + arrows + " §f" + description + " §5" + arrows,
                left + iconSize + 8, top + height / 2 + 2, 0xFFAAAAAA);

        // Hover glow overlay
        if (isHovered) {
            // Drawn after the text, so the translucent fill covers the whole card. Its alpha spans
            // 15..35 and follows the faster pulse.
            int shimmerAlpha = (int) (15 + fastPulse * 20);
            graphics.method_25294(left, top, left + width, top + height,
                    (shimmerAlpha << 24) | 0x44DDFF);
        }
    }

    private static boolean isWebLink(URI uri) {
        // getScheme is null for a relative URI such as "/ad", which is rejected; case is ignored,
        // so "HTTPS" passes.
        String scheme = uri.getScheme();
        return scheme != null && (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"));
    }

    private static int blendColor(int colorA, int colorB, float t) {
        // Mixes each 8-bit RGB channel linearly, ignores both input alphas and always returns full
        // alpha. t must stay within 0..1, or channels leave 0..255 and spill into neighbouring
        // bytes.
        int ar = (colorA >> 16) & 0xFF, ag = (colorA >> 8) & 0xFF, ab = colorA & 0xFF;
        int br = (colorB >> 16) & 0xFF, bg = (colorB >> 8) & 0xFF, bb = colorB & 0xFF;
        int r = (int) (ar + (br - ar) * t);
        int g = (int) (ag + (bg - ag) * t);
        int bl = (int) (ab + (bb - ab) * t);
        return 0xFF000000 | (r << 16) | (g << 8) | bl;
    }
}
