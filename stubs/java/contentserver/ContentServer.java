// Stand-in for the app's content server, written for this project (not the original service).
// A small JDK HTTP server on 127.0.0.1 that answers the four ContentApi calls from JSON files.
package contentserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * GET /api/notes/list, /api/notes/content, /api/mcq/list and /api/mcq/content answer the rows of
 * notes_list.json, notes_content.json, mcq_list.json and mcq_content.json whose app_id equals the
 * app_id query parameter, as a JSON array. Any other path answers 404. The files are read on
 * every call.
 */
public class ContentServer {

    private static final Map<String, String> FILES = new HashMap<>();

    static {
        FILES.put("/api/notes/list", "notes_list.json");
        FILES.put("/api/notes/content", "notes_content.json");
        FILES.put("/api/mcq/list", "mcq_list.json");
        FILES.put("/api/mcq/content", "mcq_content.json");
    }

    public static HttpServer start(int port, final Path dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String file = FILES.get(exchange.getRequestURI().getPath());
                if (file == null) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                String appId = queryParameter(exchange.getRequestURI().getRawQuery(), "app_id");
                JsonArray rows;
                try (Reader reader = Files.newBufferedReader(dataDir.resolve(file), StandardCharsets.UTF_8)) {
                    rows = new Gson().fromJson(reader, JsonArray.class);
                }
                JsonArray answer = new JsonArray();
                for (JsonElement row : rows) {
                    JsonElement rowAppId = ((JsonObject) row).get("app_id");
                    if (rowAppId != null && rowAppId.getAsString().equals(appId)) {
                        answer.add(row);
                    }
                }
                byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
        return server;
    }

    /** The decoded value of the first parameter called name, or null. */
    private static String queryParameter(String rawQuery, String name) {
        if (rawQuery == null) {
            return null;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    /**
     * Arguments: port [dataDir, default stubs/data].
     */
    public static void main(String[] args) throws IOException {
        Path dataDir = Paths.get(args.length > 1 ? args[1] : "stubs/data");
        start(Integer.parseInt(args[0]), dataDir);
        System.out.println("Content server on http://127.0.0.1:" + args[0] + "/ serving " + dataDir.toAbsolutePath());
    }
}
