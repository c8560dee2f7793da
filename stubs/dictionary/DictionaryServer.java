/*
 * Stand-in for the dictionary web service that the app's URLs name (api.dictionary.example, and
 * api.example for the languages), which can't be had here. A small HTTP server on this machine,
 * reached through the JVM's proxy setting, that builds its replies from its own data file
 * (stubs/dictionary/dictionary.tsv):
 *   /Services/dictionary.json  {"status":"true","message":..,"data":[{"<id>":{"word":.., ...}}, ...]}
 *   /Services/languages.json   {"status":"true","message":..,"data":[{"word":"en","meaning":"English"}, ...]}
 *   any other path, or a path whose data is empty: {"status":"false","message":..}
 */
package dictionary;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class DictionaryServer {

    public static final Path DATA = Paths.get("stubs", "dictionary", "dictionary.tsv");

    private static final String[] WORD_FIELDS = {"word", "meaning", "word_en", "meaning_en", "url_source",
            "social_media_facebook", "social_media_instagram", "social_media_twitter"};

    private final HttpServer server;

    /**
     * Reads the data file, whose tab-separated lines are either
     * "word, id, the eight WORD_FIELDS, languages joined by commas" or "language, code, name",
     * and starts serving on a free loopback port.
     */
    public DictionaryServer(Path data) throws Exception {
        JSONArray words = new JSONArray();
        JSONArray languages = new JSONArray();
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            String[] f = line.split("\t", -1);
            if (f[0].equals("word")) {
                JSONObject entry = new JSONObject();
                for (int i = 0; i < WORD_FIELDS.length; i++)
                    entry.put(WORD_FIELDS[i], f[i + 2]);
                entry.put("languages", new JSONArray(Arrays.asList(f[10].split(","))));
                words.put(new JSONObject().put(f[1], entry));
            } else if (f[0].equals("language")) {
                languages.put(new JSONObject().put("word", f[1]).put("meaning", f[2]));
            }
        }
        Map<String, JSONArray> services = new HashMap<>();
        services.put("/Services/dictionary.json", words);
        services.put("/Services/languages.json", languages);

        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            JSONArray found = services.get(path);
            JSONObject reply = new JSONObject();
            try {
                if (found == null)
                    reply.put("status", "false").put("message", "Unknown service " + path);
                else if (found.length() == 0)
                    reply.put("status", "false").put("message", "No data found");
                else
                    reply.put("status", "true").put("message", found.length() + " entries").put("data", found);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    /**
     * Points the JVM's HTTP proxy setting at this server, so the app's URLs reach it unchanged.
     */
    public DictionaryServer useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return this;
    }

    public void stop() {
        server.stop(0);
    }
}
