/*
 * Runs the mod end to end. A local HTTP server gives out fixed ad bodies by request path. Each
 * test writes a config, starts the Launcher in a child JVM, and checks both the printed output and
 * the config file left behind. The server is shared by all tests, while dir is new for each test
 * method and shared by the runs inside it.
 */
package host.godlike.mc;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Starts the launcher with the mod in a child JVM, as the README's run command does. */
class ModRunTest {
    /**
     * Bodies by path: a full ad, a file: link with no description, and text that is not JSON; any
     * other path gets an empty body.
     */
    static final Map<String, String> ADS = Map.of("/ad", "{'title':'Fetched','description':'From test','url':'https://fetched.test/'}",
            "/file", "{'title':'Only title','url':'file:///etc/passwd'}", "/junk", "not json");
    static HttpServer server;
    static String base;
    @TempDir
    Path dir;

    @BeforeAll
    static void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = ADS.getOrDefault(exchange.getRequestURI().getPath(), "").getBytes(StandardCharsets.UTF_8);
            // An empty body gives length 0, which this server sends as chunked encoding; closing
            // the exchange ends that chunked body.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Runs the game on a config of this JSON (none when null) and returns what it printed. */
    String run(String config) throws Exception {
        Path file = dir.resolve("config/godlikeadmod.json");
        if (config != null) {
            Files.createDirectories(file.getParent());
            Files.writeString(file, config);
        }
        // The default apiUrl goes through this test's server as a proxy, so nothing leaves the machine.
        Process process = new ProcessBuilder("java", "-Dfile.encoding=UTF-8", "-Dmixin.debug.export=true",
                "-Dhttps.proxyHost=127.0.0.1", "-Dhttps.proxyPort=" + server.getAddress().getPort(),
                "-cp", System.getProperty("surefire.test.class.path"), "net.fabricmc.loader.launch.Launcher",
                dir.toString(), "Alpha", "Beta").directory(dir.toFile()).redirectErrorStream(true).start();
        // Reading the merged output to its end before waitFor keeps the child from blocking on a
        // full pipe.
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, process.waitFor(), output);
        return output;
    }

    /** The lines from the drawing after the fetch on: rows, narration, clicks. */
    static List<String> afterFetch(String output) {
        // Main draws the list twice, a second apart, and lastIndexOf keeps only the second
        // drawing; this throws if no row was drawn at all.
        return List.of(output.substring(output.lastIndexOf("row 0")).split("\\R"));
    }

    @Test
    void modRunsThroughTheLoaderAndTheGame() throws Exception {
        String first = run(null);
        assertTrue(first.contains("GodlikeAdMod - Hello Fabric world!\n"), first);
        assertTrue(first.contains("GodlikeAdMod loaded on Fabric in a production environment"), first);
        assertTrue(Files.readString(dir.resolve("config/godlikeadmod.json")).contains("\"apiUrl\":\"https://ads.example/api/ad.json\""));
        // Mixin's debug export writes transformed classes under the working directory, so this
        // file shows that the title-screen class went through Mixin.
        assertTrue(Files.exists(dir.resolve(".mixin.out/class/net/minecraft/class_442.class")));

        // Row 0 is the ad: y is top 32 and height is 36 minus 4, so the gradient spans 32 to 64.
        // Alpha's row sits at 32 + 36 = 68, with its text at x 0 + 35 and y 68 + 1 = 69; Beta's
        // text follows at 105. Entries 2 to 5 are not checked.
        List<String> lines = afterFetch(run("{'apiUrl':'" + base + "/ad','url':'https://config.test/'}"));
        assertTrue(lines.get(1).startsWith("gradient 0 32 308 64 ff0a1830"), lines.get(1));
        assertEquals("texture godlikeadmod:textures/gui/server_icon.png found 3 35 0.0 0.0 26 26 26 26", lines.get(6));
        assertTrue(lines.get(7).startsWith("text \"Fetched\" 36 37 "), lines.get(7));
        // Each dot matches any character, so the characters around the description are left
        // unchecked.
        assertTrue(lines.get(8).matches("text \"§5.. §fFrom test §5..\" 36 50 ffaaaaaa"), lines.get(8));
        assertTrue(lines.get(9).matches("fill 0 32 308 64 ..44ddff"), lines.get(9));
        // Scroll reads 0.0 even though Main set 36 before the refresh, and the left click prints
        // the fetched link before its own result.
        assertEquals(List.of("row 1", "text \"Alpha\" 35 69 ffffffff", "row 2", "text \"Beta\" 35 105 ffffffff",
                "narration Fetched - From test", "narration Alpha", "narration Beta",
                "open https://fetched.test/", "left click true", "right click false", "scroll 0.0"), lines.subList(10, 21));
    }

    @Test
    void fetchedLinkWithAnotherSchemeIsIgnored() throws Exception {
        // The fetched file: link is dropped in favour of the config's url, while the fetched title
        // is kept alongside the config's description, since the fetched body has none.
        String output = run("{'apiUrl':'" + base + "/file','description':'Kept','url':'https://config.test/'}");
        assertTrue(output.contains("ignored url with unsupported scheme: file"), output);
        assertTrue(afterFetch(output).containsAll(List.of("narration Only title - Kept", "open https://config.test/")));
    }

    @Test
    void failedOrNonJsonFetchKeepsTheConfigValues() throws Exception {
        // Port 1 on loopback normally refuses the connection, giving a failed fetch; /junk gives a
        // reply that is not JSON.
        for (String api : new String[] {"http://127.0.0.1:1/", base + "/junk"}) {
            String output = run("{'apiUrl':'" + api + "','title':'T','description':'D','url':'https://config.test/'}");
            assertTrue(output.contains("WARN GodlikeAdMod - GodlikeServerEntry"), output);
            assertTrue(afterFetch(output).containsAll(List.of("narration T - D", "open https://config.test/")), output);
        }
    }

    @Test
    void configWithoutApiUrlOrNotJsonIsReplacedByTheDefaults() throws Exception {
        // A config without apiUrl and a truncated one are both replaced by the defaults, so Custom
        // is never printed and does not survive in the file.
        for (String json : new String[] {"{'title':'Custom'}", "{'title':'Custom',"}) {
            assertFalse(run(json).contains("Custom"));
            String config = Files.readString(dir.resolve("config/godlikeadmod.json"));
            assertTrue(config.contains("\"apiUrl\":\"https://ads.example/api/ad.json\"") && !config.contains("Custom"), config);
        }
    }
}
