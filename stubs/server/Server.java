package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend (data/http/IHttpService): one HTTP server on a free port of
 * this machine, started once for the tests and the start command. Its data is kept in memory,
 * loaded from seed.json beside it, and every answer is computed from the data and the request,
 * in the Common shape the app reads: {status, message, data}, status "0" for success and "1000"
 * for a token that is no longer valid. The requests' sign header is not checked.
 * The endpoints live in one class per part of the app, each registering its paths.
 */
public class Server {
    static final Gson GSON = new Gson();
    private static final Map<String, Handler> ROUTES = new HashMap<>();
    private static HttpServer sServer;
    /** The data: table name to its rows. */
    static JsonObject db;

    /** Answers a request with a JSON object, the bytes of a file, or null for nothing there (404). */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** Thrown when a request's token names no logged-in member. */
    static class TokenInvalid extends RuntimeException {
    }

    /** The base address the app is pointed at, ending in "/". Starts the server on first use. */
    public static synchronized String url() {
        if (sServer == null) {
            try {
                sServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            sServer.setExecutor(Executors.newCachedThreadPool());
            sServer.createContext("/", Server::serve);
            Members.register();
            Storage.register();
            Projects.register();
            MyProjects.register();
            Home.register();
            Circle.register();
            Mine.register();
            Train.register();
            MineLists.register();
            Courses.register();
            Web.register();
            reset();
            sServer.start();
        }
        return "http://127.0.0.1:" + sServer.getAddress().getPort() + "/";
    }

    /** Puts the data back to the seed. */
    public static synchronized void reset() {
        try (InputStream in = Server.class.getResourceAsStream("/seed.json")) {
            // "{oss}" in the seed is the storage's address, so seeded pictures load.
            String seed = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{oss}", url().substring(0, url().length() - 1));
            db = JsonParser.parseString(seed).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        shift(db, ChronoUnit.DAYS.between(SEED_DAY, LocalDate.now()));
    }

    /** The day the seed's dates were written for: they move with the real day, so what was upcoming stays upcoming. */
    private static final LocalDate SEED_DAY = LocalDate.of(2026, 12, 17);
    private static final Pattern DATE_TIME = Pattern.compile("\\d{4}-\\d{2}-\\d{2}[ T]\\d{2}:\\d{2}:\\d{2}");

    private static void shift(JsonElement element, long days) {
        if (element.isJsonArray()) {
            for (JsonElement e : element.getAsJsonArray()) {
                shift(e, days);
            }
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                String value = e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : null;
                if (value != null && DATE_TIME.matcher(value).matches()) {
                    LocalDateTime time = LocalDateTime.parse(value.replace(' ', 'T')).plusDays(days);
                    e.setValue(new JsonPrimitive(time.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'" + value.charAt(10) + "'HH:mm:ss"))));
                } else {
                    shift(e.getValue(), days);
                }
            }
        }
    }

    /** Registers a path; one ending in "/" serves every path under it. */
    static void route(String path, Handler handler) {
        ROUTES.put(path, handler);
    }

    public static synchronized JsonArray table(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    /** The first row of a table whose field equals value, or null. */
    static JsonObject find(String table, String field, String value) {
        for (JsonElement row : table(table)) {
            JsonElement v = row.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** One more than the highest id of a table. */
    static int nextId(String table) {
        int max = 0;
        for (JsonElement row : table(table)) {
            JsonElement id = row.getAsJsonObject().get("id");
            max = Math.max(max, id == null ? 0 : id.getAsInt());
        }
        return max + 1;
    }

    static JsonObject ok(Object data) {
        JsonObject answer = answer("0", "成功");
        answer.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return answer;
    }

    static JsonObject ok(String message) {
        return answer("0", message);
    }

    static JsonObject fail(String message) {
        return answer("1", message);
    }

    static JsonObject answer(String status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return answer;
    }

    private static void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Handler handler = ROUTES.get(path);
        for (String prefix : ROUTES.keySet()) {
            if (handler == null && prefix.endsWith("/") && path.startsWith(prefix)) {
                handler = ROUTES.get(prefix);
            }
        }
        byte[] body;
        String type = "application/json; charset=utf-8";
        int code = 200;
        try {
            Object result = null;
            if (handler != null) {
                synchronized (Server.class) {
                    try {
                        result = handler.handle(new Request(exchange, path));
                    } catch (TokenInvalid e) {
                        result = answer("1000", "账号可能在其他设备登录，请重新登录");
                    }
                }
            }
            // No handler, or a handler that holds nothing under this path.
            if (result == null) {
                code = 404;
                body = GSON.toJson(answer("404", "no such path: " + path)).getBytes(StandardCharsets.UTF_8);
            } else if (result instanceof byte[]) {
                body = (byte[]) result;
                type = "application/octet-stream";
                exchange.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"");
            } else {
                body = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            body = GSON.toJson(answer("500", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }

    /** One request: its query, form or JSON body fields merged into params. */
    public static class Request {
        public final String path;
        public final String method;
        public final JsonObject params = new JsonObject();
        public final byte[] body;
        private final Headers headers;

        Request(HttpExchange exchange, String path) throws IOException {
            this.path = path;
            this.method = exchange.getRequestMethod();
            this.headers = exchange.getRequestHeaders();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
            }
            body = bytes.toByteArray();
            addForm(exchange.getRequestURI().getRawQuery());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (contentType != null && contentType.contains("x-www-form-urlencoded")) {
                addForm(text);
            } else if (text.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                    params.add(e.getKey(), e.getValue());
                }
            }
        }

        private void addForm(String form) throws IOException {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                params.addProperty(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        /** The first of these fields that the request has (names compared without case), or "". */
        public String str(String... names) {
            for (String name : names) {
                for (Map.Entry<String, JsonElement> e : params.entrySet()) {
                    if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isJsonNull()) {
                        return e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString();
                    }
                }
            }
            return "";
        }

        /** A header of the request, or null. */
        public String header(String name) {
            return headers.getFirst(name);
        }

        public int num(String... names) {
            String value = str(names);
            return value.isEmpty() ? 0 : (int) Double.parseDouble(value);
        }

        /** The member whose token the request carries; a stale or missing token answers "1000". */
        public JsonObject member() {
            JsonObject member = memberOrNull();
            if (member == null) {
                throw new TokenInvalid();
            }
            return member;
        }

        public JsonObject memberOrNull() {
            String token = str("Token", "token");
            return token.isEmpty() ? null : find("members", "token", token);
        }
    }
}
