/*
 * STAND-IN server for all of the app's backends on this machine, on the JDK's own HTTP server
 * with Gson: the app's API (race search), the push backend (sign-in with a Facebook token, device
 * push tokens, push receive/open/dismiss) and Instagram's media likes. Its data is a JSON file
 * (stubs/data.json); what the app reports is kept in memory and can be read back:
 *   GET /punch/devices            the device registrations, in order
 *   GET /punch/push/{pushId}      the events recorded for a push
 * Start it with: mvn -q compile exec:java  (port 18089, or the first argument).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class StubServer {

    public static final int DEFAULT_PORT = 18089;

    private final HttpServer server;
    private final File folder;
    private final JsonObject data;
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    private final List<JsonObject> devices = new ArrayList<>();
    private final Map<String, List<String>> pushEvents = new HashMap<>();

    public StubServer(int port, File dataFile) throws IOException {
        folder = dataFile.getParentFile();
        try (Reader reader = new InputStreamReader(Files.newInputStream(dataFile.toPath()), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        new StubServer(port, new File("stubs/data.json")).start();
        System.out.println("Stub server on http://127.0.0.1:" + port);
    }

    public StubServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The device registrations, in the order they came: each with its pushToken and userId. */
    public synchronized List<JsonObject> devices() {
        return new ArrayList<>(devices);
    }

    /** The events ("receive", "open", "dismiss") recorded for a push, in order. */
    public synchronized List<String> pushEvents(String pushId) {
        return new ArrayList<>(pushEvents.getOrDefault(pushId, new ArrayList<>()));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            params.putAll(params(body));
        }
        Object answer;
        if (path.equals("/punch/user/facebook")) {
            answer = signIn(params.get("accessToken"));
        } else if (path.equals("/punch/device")) {
            answer = registerDevice(new JsonParser().parse(body).getAsJsonObject(), params.get("confirmationToken"));
        } else if (path.equals("/punch/push/event")) {
            answer = recordPushEvent(params.get("pushId"), params.get("event"));
        } else if (path.equals("/punch/devices")) {
            answer = devices();
        } else if (path.startsWith("/punch/push/")) {
            answer = pushEvents(path.substring("/punch/push/".length()));
        } else if (path.equals("/activity/search")) {
            answer = searchRaces(params);
        } else if (path.startsWith("/v1/media/")) {
            answer = mediaLike(path.substring("/v1/media/".length()), params.get("access_token"));
        } else if (path.startsWith("/files/")) {
            File file = new File(folder, "files/" + new File(path).getName());
            send(exchange, file.isFile() ? 200 : 404, "image/png", file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0]);
            return;
        } else {
            answer = result(false, "Unknown path " + path);
        }
        // Every answer goes out with HTTP status 200, failures included, so an unknown Instagram
        // token gets code 400 only in the body's meta. Instagram's API also set the HTTP status
        // itself to 400 for that error.
        send(exchange, 200, "application/json", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject signIn(String facebookToken) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = new JsonParser().parse(element.toString()).getAsJsonObject();
            if (user.remove("facebookToken").getAsString().equals(facebookToken)) {
                String confirmationToken = UUID.randomUUID().toString();
                sessions.put(confirmationToken, user);
                JsonObject answer = result(true, null);
                answer.add("user", user);
                answer.addProperty("confirmationToken", confirmationToken);
                return answer;
            }
        }
        return result(false, "This Facebook account is not known.");
    }

    private synchronized JsonObject registerDevice(JsonObject device, String confirmationToken) {
        JsonObject user = confirmationToken != null ? sessions.get(confirmationToken) : null;
        device.add("userId", user != null ? user.get("id") : null);
        devices.add(device);
        return result(true, null);
    }

    private synchronized JsonObject recordPushEvent(String pushId, String event) {
        pushEvents.computeIfAbsent(pushId, id -> new ArrayList<>()).add(event);
        return result(true, null);
    }

    private JsonObject searchRaces(Map<String, String> params) {
        String token = params.get("confirmationToken");
        if (token == null || !sessions.containsKey(token)) {
            return result(false, "Your session has ended, please sign in again.");
        }
        String name = params.getOrDefault("name", "").toLowerCase(Locale.ROOT);
        int offset = Integer.parseInt(params.getOrDefault("offset", "0"));
        int limit = Integer.parseInt(params.getOrDefault("limit", "20"));
        JsonArray races = new JsonArray();
        int matched = 0;
        for (JsonElement race : data.getAsJsonArray("races")) {
            if (race.getAsJsonObject().get("name").getAsString().toLowerCase(Locale.ROOT).contains(name)
                    && matched++ >= offset && races.size() < limit) {
                races.add(race);
            }
        }
        JsonObject answer = result(true, null);
        answer.add("races", races);
        return answer;
    }

    private JsonObject mediaLike(String mediaId, String accessToken) {
        JsonObject answer = new JsonObject();
        JsonObject meta = new JsonObject();
        answer.add("meta", meta);
        for (JsonElement element : data.getAsJsonArray("instagramUsers")) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("accessToken").getAsString().equals(accessToken)) {
                meta.addProperty("code", 200);
                JsonObject media = new JsonObject();
                media.addProperty("id", mediaId);
                boolean liked = false;
                for (JsonElement likedId : user.getAsJsonArray("liked")) {
                    liked |= likedId.getAsString().equals(mediaId);
                }
                media.addProperty("user_has_liked", liked);
                answer.add("data", media);
                return answer;
            }
        }
        meta.addProperty("code", 400);
        meta.addProperty("error_type", "OAuthAccessTokenException");
        meta.addProperty("error_message", "The access_token provided is invalid.");
        return answer;
    }

    private static JsonObject result(boolean success, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", success);
        if (message != null) {
            answer.addProperty("message", message);
        }
        return answer;
    }

    private static Map<String, String> params(String query) {
        Map<String, String> params = new HashMap<>();
        if (query != null && !query.isEmpty()) {
            for (String pair : query.split("&")) {
                int equals = pair.indexOf('=');
                String key = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), StandardCharsets.UTF_8);
                params.put(key, equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
