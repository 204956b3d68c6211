// Stand-in for the chips web API: an HTTP server on 127.0.0.1 that serves the chips of a data
// file and keeps each device's claims. Start it with
//   mvn -q compile exec:java -Dexec.mainClass=chipsapi.ChipsApiServer [-Dexec.args=PORT]
// Both requests are form-encoded POSTs:
//   getChips  device_id     -> {"data": [{"id", "title", "link", "is_claim"}, ...]}
//   claimChip id, device_id -> {"status": 1, "message": ...}
// No device_id is 400; an unknown chip is 404.
package chipsapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class ChipsApiServer {

    private final Map<Integer, JsonObject> chips = new LinkedHashMap<>();
    private final Map<String, Set<Integer>> claims = new HashMap<>();
    private final HttpServer server;

    public ChipsApiServer(int port, Path data) throws IOException {
        for (JsonElement chip : JsonParser.parseString(Files.readString(data)).getAsJsonArray()) {
            chips.put(chip.getAsJsonObject().get("id").getAsInt(), chip.getAsJsonObject());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/getChips", exchange -> {
            String device = form(exchange).get("device_id");
            if (device == null) {
                answer(exchange, 400, "device_id is missing");
                return;
            }
            Set<Integer> claimed = claims.getOrDefault(device, Set.of());
            JsonArray list = new JsonArray();
            for (JsonObject chip : chips.values()) {
                JsonObject row = chip.deepCopy();
                row.addProperty("is_claim", claimed.contains(chip.get("id").getAsInt()) ? 1 : 0);
                list.add(row);
            }
            JsonObject body = new JsonObject();
            body.add("data", list);
            send(exchange, 200, body);
        });
        server.createContext("/claimChip", exchange -> {
            Map<String, String> form = form(exchange);
            String device = form.get("device_id");
            Integer id = form.containsKey("id") && form.get("id").matches("-?\\d{1,9}")
                    ? Integer.valueOf(form.get("id")) : null;
            if (device == null) {
                answer(exchange, 400, "device_id is missing");
            } else if (!chips.containsKey(id)) {
                answer(exchange, 404, "no chip " + form.get("id"));
            } else {
                claims.computeIfAbsent(device, d -> new HashSet<>()).add(id);
                answer(exchange, 200, "chip " + id + " claimed");
            }
        });
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void answer(HttpExchange exchange, int code, String message) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("status", code == 200 ? 1 : 0);
        body.addProperty("message", message);
        send(exchange, code, body);
    }

    private static void send(HttpExchange exchange, int code, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        System.out.println("Chips API stand-in on http://127.0.0.1:"
                + new ChipsApiServer(port, Paths.get("stubs/chips.json")).port() + "/");
    }
}
