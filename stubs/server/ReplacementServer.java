// Stand-in for the app's backend (which can't be had): a small HTTP server on the loopback address that
// answers each request path from a data folder (one JSON file per path) in the app's response envelope.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A request to {@code /a/b/c?x=1} reads {@code <dataDir>/a/b/c.json}, which holds the envelope's {@code data}.
 * A POST stores its body (JSON, or a form body as a JSON object of its fields) as that path's data file; a
 * multipart form keeps its file in the data folder ({@code <dataDir>/a/b/c/<name>}, served back as it came)
 * and its body is its text fields with the file's address as {@code imgUrl}, the field the app's upload answers read.
 * A GET of a list (an array of objects, or a page's {@code list}) answers the items that match the query,
 * see {@link #byQuery}.
 * A path with no data file is answered HTTP 404 with {@code {"code":404,"msg":"Not Found","data":null}}.
 * A path that the backend answers by a rule of its own (signing in, moving a balance) has a {@link Rule} in {@link Rules}.
 */
public final class ReplacementServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Set<String> OWNERS = Set.of("id", "uid", "userId");

    private final Path dataDir;
    private final HttpServer http;
    private final ExecutorService pool;
    private final Object writeLock = new Object();

    private ReplacementServer(File dataDir, int port) throws IOException {
        this.dataDir = dataDir.getCanonicalFile().toPath();
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "replacement-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    public static ReplacementServer start(File dataDir) throws IOException {
        return start(dataDir, 0);
    }

    private static ReplacementServer start(File dataDir, int port) throws IOException {
        ReplacementServer server = new ReplacementServer(dataDir, port);
        server.http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Path file = dataFile(exchange.getRequestURI().getPath());
            Path kept = dataDir.resolve(relative(exchange.getRequestURI().getPath())).normalize();
            if (file != null && kept.startsWith(dataDir) && Files.isRegularFile(kept)
                    && "GET".equalsIgnoreCase(exchange.getRequestMethod())) {
                byte[] bytes = Files.readAllBytes(kept);
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
                return;
            }
            if (file == null) {
                answer(exchange, 404, "Not Found", JsonNull.INSTANCE);
                return;
            }
            boolean post = "POST".equalsIgnoreCase(exchange.getRequestMethod());
            JsonElement body = JsonNull.INSTANCE;
            if (post) {
                try {
                    String type = exchange.getRequestHeaders().getFirst("Content-Type");
                    body = type != null && type.toLowerCase().startsWith("multipart/form-data")
                            ? upload(exchange, type) : readBody(exchange);
                } catch (JsonParseException e) {
                    answer(exchange, 400, "Bad Request", JsonNull.INSTANCE);
                    return;
                }
            }
            Rule rule = Rules.find(relative(exchange.getRequestURI().getPath()));
            if (rule != null) {
                Map<String, String> headers = new HashMap<>();
                exchange.getRequestHeaders().forEach((name, values) -> headers.put(name.toLowerCase(), values.get(0)));
                Rule.Reply reply;
                synchronized (writeLock) {
                    reply = rule.answer(new Rule.Request(exchange.getRequestMethod(), relative(exchange.getRequestURI().getPath()),
                            headers, query(exchange.getRequestURI().getRawQuery()), body), store);
                }
                if (reply != null) {
                    answer(exchange, 200, reply.code, reply.msg, reply.data);
                    return;
                }
            }
            if (post) {
                synchronized (writeLock) {
                    store.write(exchange.getRequestURI().getPath(), body);
                }
                answer(exchange, 200, "\u6210\u529f", body); // "成功"
                return;
            }
            JsonElement data;
            synchronized (writeLock) {
                if (!Files.isRegularFile(file)) {
                    data = null;
                } else {
                    data = JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
                }
            }
            if (data == null) {
                answer(exchange, 404, "Not Found", JsonNull.INSTANCE);
            } else {
                answer(exchange, 200, "\u6210\u529f", byQuery(data, query(exchange.getRequestURI().getRawQuery()))); // "成功"
            }
        } catch (RuntimeException | IOException e) {
            answer(exchange, 500, "Internal Server Error", JsonNull.INSTANCE);
        } finally {
            exchange.close();
        }
    }

    /** {@code /a/b/c/} → {@code a/b/c}. */
    private static String relative(String path) {
        String p = path == null ? "" : path;
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> fields = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                fields.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    /** The data folder as the rules see it; called under writeLock. */
    private final Rule.Store store = new Rule.Store() {
        @Override
        public JsonElement read(String path) throws IOException {
            Path file = dataFile(path);
            return file == null || !Files.isRegularFile(file) ? null
                    : JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
        }

        @Override
        public void write(String path, JsonElement data) throws IOException {
            Path file = dataFile(path);
            Files.createDirectories(file.getParent());
            Path tmp = Files.createTempFile(file.getParent(), ".post", ".tmp");
            Files.write(tmp, GSON.toJson(data).getBytes(StandardCharsets.UTF_8));
            Files.move(tmp, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        }
    };

    /** {@code /a/b/c} → {@code <dataDir>/a/b/c.json}; null for the root or a path leaving the data folder. */
    private Path dataFile(String path) {
        String p = relative(path);
        if (p.isEmpty()) return null;
        Path file = dataDir.resolve(p + ".json").normalize();
        return file.startsWith(dataDir) ? file : null;
    }

    private static JsonElement readBody(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().contains("application/x-www-form-urlencoded")) {
            JsonObject fields = new JsonObject();
            for (String pair : body.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                fields.addProperty(URLDecoder.decode(key, StandardCharsets.UTF_8),
                        URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
            return fields;
        }
        if (body.trim().isEmpty()) return new JsonObject();
        return JsonParser.parseString(body);
    }

    /**
     * The parts of a multipart form: its text fields, and each file kept at {@code <path>/<random name><its suffix>}
     * in the data folder, whose address (on the host the request named) is answered as {@code imgUrl}.
     */
    private JsonObject upload(HttpExchange exchange, String type) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        byte[] delimiter = ("--" + type.replaceFirst("(?i).*boundary=\"?([^\";]+).*", "$1")).getBytes(StandardCharsets.ISO_8859_1);
        JsonObject fields = new JsonObject();
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int head = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, head);
            int content = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), head) + 4;
            if (next < 0 || content < 4 || content > next) {
                break;
            }
            String headers = new String(body, head, content - head, StandardCharsets.UTF_8);
            String name = headers.replaceFirst("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            byte[] value = Arrays.copyOfRange(body, content, next - 2);
            if (headers.contains("filename=\"")) {
                String fileName = headers.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1");
                String path = relative(exchange.getRequestURI().getPath()) + "/" + UUID.randomUUID()
                        + (fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "");
                Path file = dataDir.resolve(path).normalize();
                if (!file.startsWith(dataDir)) {
                    throw new JsonParseException("file outside the data folder");
                }
                synchronized (writeLock) {
                    Files.createDirectories(file.getParent());
                    Files.write(file, value);
                }
                fields.addProperty("imgUrl", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/" + path);
            } else {
                fields.addProperty(name, new String(value, StandardCharsets.UTF_8));
            }
            start = next;
        }
        return fields;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        for (int i = Math.max(0, from); i <= data.length - part.length; i++) {
            int j = 0;
            while (j < part.length && data[i + j] == part[j]) j++;
            if (j == part.length) return i;
        }
        return -1;
    }

    /**
     * A list (an array of objects, or a page's {@code list}) as the backend answers the query: only the items
     * whose field of each query parameter's name holds its value (numbers compared as numbers). A parameter
     * that no item has as a field, {@code id}, {@code uid} and {@code userId} (which name what or whose a list
     * is, not a field its items share), and a value that is empty or 0 filter nothing; nor does {@code status}
     * 5, the score lists' hot list (every status).
     * A page's {@code totalCount} becomes the count kept. Other data is answered as it is.
     */
    static JsonElement byQuery(JsonElement data, Map<String, String> query) {
        JsonArray items = data.isJsonArray() ? data.getAsJsonArray()
                : data.isJsonObject() && data.getAsJsonObject().get("list") instanceof JsonArray
                ? data.getAsJsonObject().getAsJsonArray("list") : null;
        if (items == null) {
            return data;
        }
        JsonArray kept = new JsonArray();
        for (JsonElement item : items) {
            boolean matches = true;
            for (Map.Entry<String, String> asked : query.entrySet()) {
                JsonElement field = item.isJsonObject() ? item.getAsJsonObject().get(asked.getKey()) : null;
                String value = asked.getValue();
                if (field != null && field.isJsonPrimitive() && !OWNERS.contains(asked.getKey()) && !value.isEmpty()
                        && !same("0", value) && !("status".equals(asked.getKey()) && "5".equals(value))) {
                    matches &= same(field.getAsString(), value);
                }
            }
            if (matches) {
                kept.add(item);
            }
        }
        if (data.isJsonArray()) {
            return kept;
        }
        JsonObject page = data.getAsJsonObject().deepCopy();
        page.add("list", kept);
        if (page.has("totalCount")) {
            page.addProperty("totalCount", kept.size());
        }
        return page;
    }

    private static boolean same(String a, String b) {
        try {
            return new BigDecimal(a.trim()).compareTo(new BigDecimal(b.trim())) == 0;
        } catch (NumberFormatException e) {
            return a.equals(b);
        }
    }

    private static void answer(HttpExchange exchange, int status, String msg, JsonElement data) throws IOException {
        answer(exchange, status, status, msg, data);
    }

    private static void answer(HttpExchange exchange, int status, int code, String msg, JsonElement data) throws IOException {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        envelope.add("data", data);
        byte[] bytes = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        if ("HEAD".equalsIgnoreCase(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Args: data folder, optional port. Prints the URL and serves until killed. */
    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: ReplacementServer DATA_DIR [PORT]");
            System.exit(2);
        }
        ReplacementServer server = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println(server.url());
    }
}
