// Stand-in for the app's config server (POST api/queryConfigByKey), which is not public: a
// loopback HTTP server on the JDK's com.sun.net.httpserver that answers from JSON data.
package configserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Data is a JSON object from config key to entry, an entry being
 * {"obj": {string: string}, "closeAd": n, "vacation": n} (obj may be left out). A known key is
 * answered {"code":200,"msg":..,"obj":..,"closeAd":n,"vacation":n}, an unknown one
 * {"code":0,"msg":..}.
 */
public final class ConfigServer {
    /** The data file used by main when none is given. */
    public static final String DEFAULT_DATA = "stubs/config/config.json";
    private static final String PATH = "/api/queryConfigByKey";
    private static final Gson GSON = new Gson();

    private final Map<String, Entry> data;
    private HttpServer server;

    /** One config entry. */
    private static final class Entry {
        Map<String, String> obj;
        int closeAd;
        int vacation;
    }

    /** A server answering from json, the data's text. */
    public ConfigServer(String json) {
        Map<String, Entry> parsed = GSON.fromJson(json, new TypeToken<Map<String, Entry>>() {}.getType());
        data = parsed != null ? parsed : new HashMap<>();
    }

    /** A server answering from the JSON data file. */
    public static ConfigServer fromFile(Path file) throws IOException {
        return new ConfigServer(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
    }

    /** Binds 127.0.0.1:port (0 for any free port), starts serving and returns the bound port. */
    public synchronized int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    /** Base url for ApiConfig.baseUrl, e.g. http://127.0.0.1:8080/ (after start). */
    public synchronized String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            if (!exchange.getRequestURI().getPath().endsWith(PATH)) {
                exchange.sendResponseHeaders(404, -1);
            } else if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
            } else {
                String key = formField(readBody(exchange.getRequestBody()), "key");
                byte[] body = answer(key).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        } finally {
            exchange.close();
        }
    }

    private String answer(String key) {
        Entry entry = key != null ? data.get(key) : null;
        JsonObject result = new JsonObject();
        if (entry == null) {
            result.addProperty("code", 0);
            result.addProperty("msg", "no config for key");
        } else {
            result.addProperty("code", 200);
            result.addProperty("msg", "success");
            if (entry.obj != null) {
                result.add("obj", GSON.toJsonTree(entry.obj));
            }
            result.addProperty("closeAd", entry.closeAd);
            result.addProperty("vacation", entry.vacation);
        }
        return GSON.toJson(result);
    }

    private static String readBody(InputStream in) throws IOException {
        try (InputStream body = in) {
            return new String(body.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The first value of name in an application/x-www-form-urlencoded body, or null. */
    private static String formField(String form, String name) {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String field = eq < 0 ? pair : pair.substring(0, eq);
            if (name.equals(URLDecoder.decode(field, StandardCharsets.UTF_8))) {
                return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    /** Runs the server: args are [port [data file]], default 0 and DEFAULT_DATA. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path file = Paths.get(args.length > 1 ? args[1] : DEFAULT_DATA);
        ConfigServer configServer = fromFile(file);
        configServer.start(port);
        System.out.println("Config server at " + configServer.baseUrl());
    }
}
