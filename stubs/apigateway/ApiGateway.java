package apigateway;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the platform's API gateway. It serves on loopback the endpoints the app and its
 * SDK call (user-login, content, getStreamDetails, content/save, stream/stop,
 * stream/check-state). All data is kept in memory, loaded from stubs/seed.json; every answer is
 * computed from that data and from what earlier requests changed.
 * <p>
 * Every reply is HTTP 200 with a JSON body, because the app's requesters drop the bodies of
 * non-200 replies. The outcome goes in the JSON "code": 200 on success, 215 for a token that was
 * not issued here, 910 for an account whose subscription has ended, 400/404 for bad input.
 */
public class ApiGateway {

    private static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).disableHtmlEscaping().create();
    private static final Pattern GQL_ARG = Pattern.compile(
            "\\s*(\\w+)\\s*:\\s*(?:\"((?:[^\"\\\\]|\\\\.)*)\"|([^,\\s)]+))\\s*,?");

    /** Seed layout; field names map to snake_case keys, e.g. contentUuid to content_uuid. */
    private static class Seed {
        List<Account> accounts = new ArrayList<>();
    }

    private static class Account {
        String email;
        String password;
        boolean subscriptionActive;
        List<Content> contents = new ArrayList<>();
        List<Stream> liveStreams = new ArrayList<>();
    }

    private static class Content {
        String contentUuid;
        String contentName;
        String contentCategoryUuid;
        int contentAssetType;
        String hlsPath;
    }

    private static class Stream {
        String livestreamUuid;
        String contentUuid;
        boolean active;
        int serverState;
    }

    private final List<Account> accounts;
    private final Map<String, Account> tokens = new HashMap<>();
    private HttpServer server;
    private ExecutorService executor;

    private ApiGateway(List<Account> accounts) {
        this.accounts = accounts;
        // Missing lists in the seed come back as null from Gson.
        for (Account a : accounts) {
            if (a.contents == null) a.contents = new ArrayList<>();
            if (a.liveStreams == null) a.liveStreams = new ArrayList<>();
        }
    }

    /**
     * Loads the seed file and starts serving on 127.0.0.1 with a free port.
     */
    public static ApiGateway start(String seedPath) throws IOException {
        Seed seed;
        try (Reader r = Files.newBufferedReader(Paths.get(seedPath), StandardCharsets.UTF_8)) {
            seed = GSON.fromJson(r, Seed.class);
        }
        ApiGateway gw = new ApiGateway(seed == null || seed.accounts == null ? new ArrayList<>() : seed.accounts);
        gw.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        gw.executor = Executors.newFixedThreadPool(4);
        gw.server.setExecutor(gw.executor);
        gw.server.createContext("/", gw::handle);
        gw.server.start();
        return gw;
    }

    /** Base url ending in "/", e.g. http://127.0.0.1:41234/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * Returns a newly issued token for the account with this email and password, else null.
     * Emails compare case-insensitively, passwords exactly.
     */
    public synchronized String login(String email, String password) {
        if (email == null || password == null) return null;
        for (Account a : accounts) {
            if (a.email != null && a.email.equalsIgnoreCase(email.trim()) && password.equals(a.password)) {
                String token = UUID.randomUUID().toString();
                tokens.put(token, a);
                return token;
            }
        }
        return null;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    // ---- request handling ----

    private void handle(HttpExchange ex) throws IOException {
        Map<String, Object> reply;
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
                reply = fail(405, "Method not allowed");
            } else {
                Map<String, String> fields = fields(ex.getRequestHeaders().getFirst("Content-Type"), body);
                // The bearer header wins; stream/stop sends its token as a form field instead.
                String token = bearer(ex.getRequestHeaders().getFirst("Authorization"));
                if (token == null) token = fields.get("token");
                synchronized (this) {
                    reply = route(path, fields, token);
                }
            }
        } catch (JsonParseException e) {
            reply = fail(400, "Invalid JSON body");
        } catch (Exception e) {
            reply = fail(500, "Server error: " + e);
        }
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private Map<String, Object> route(String path, Map<String, String> f, String token) {
        if (path.equals("user-login")) return userLogin(f);
        if (!path.equals("content") && !path.equals("getStreamDetails") && !path.equals("content/save")
                && !path.equals("stream/stop") && !path.equals("stream/check-state")) {
            return fail(404, "Not found");
        }
        Account acc = token == null ? null : tokens.get(token);
        if (acc == null) return fail(215, "Invalid token");
        switch (path) {
            case "content": return contentList(acc, f.get("query"));
            case "getStreamDetails": return streamDetails(acc, f.get("query"));
            case "content/save": return saveContent(acc, f);
            case "stream/stop": return stopStream(acc, f.get("livestream_uuid"));
            default: return checkState(acc, f.get("livestream_uuids"));
        }
    }

    private Map<String, Object> userLogin(Map<String, String> f) {
        String email = f.get("email"), password = f.get("password");
        if (isBlank(email) || isBlank(password)) return fail(400, "Email and password are required");
        String token = login(email, password);
        if (token == null) return fail(401, "Invalid email or password");
        Map<String, Object> r = ok("Login successful");
        r.put("token", token);
        return r;
    }

    private Map<String, Object> contentList(Account acc, String query) {
        Map<String, String> args = gqlArgs(query, "contentList");
        if (args == null) return fail(400, "contentList query is required");
        String type = args.get("content_asset_type");
        List<Content> matching = new ArrayList<>();
        for (Content c : acc.contents) {
            if (type == null || sameNumber(type, c.contentAssetType)) matching.add(c);
        }
        int page = Math.max(1, toInt(args.get("page"), 1));
        int perPage = toInt(args.get("per_page"), 50);
        if (perPage < 1) perPage = 50;
        List<Object> list = new ArrayList<>();
        for (int i = (page - 1) * perPage; i < matching.size() && i < page * perPage; i++) {
            Content c = matching.get(i);
            list.add(obj("content_uuid", c.contentUuid, "content_name", c.contentName,
                    "content_category_uuid", c.contentCategoryUuid, "content_asset_type", c.contentAssetType,
                    "video_details", obj("hls_path", c.hlsPath == null ? "" : c.hlsPath)));
        }
        Map<String, Object> r = ok(null);
        r.put("data", obj("contentList", obj("page_info", obj("total_count", matching.size()), "content_list", list)));
        return r;
    }

    /**
     * With a livestream_uuid argument: that one stream as an object with its stream key and urls.
     * Without: the list of the account's streams, filtered by the status argument (1 = active).
     */
    private Map<String, Object> streamDetails(Account acc, String query) {
        Map<String, String> args = gqlArgs(query, "livestreamDetails");
        if (args == null) return fail(400, "livestreamDetails query is required");
        Map<String, Object> r = ok(null);
        String uuid = args.get("livestream_uuid");
        if (uuid != null) {
            Stream s = findStream(acc, uuid);
            if (s == null) return fail(404, "Stream not found");
            Content c = findContent(acc, s.contentUuid);
            String play = c == null || c.hlsPath == null ? "" : c.hlsPath;
            r.put("data", obj("livestreamDetails", obj("livestream_uuid", s.livestreamUuid,
                    "content_uuid", s.contentUuid, "stream_key", "key-" + s.livestreamUuid.replace("-", ""),
                    "stream_url", baseUrl() + "live", "stream_play_url", play)));
            return r;
        }
        String status = args.get("status");
        List<Object> list = new ArrayList<>();
        for (Stream s : acc.liveStreams) {
            if (status == null || sameNumber(status, s.active ? 1 : 0)) {
                list.add(obj("livestream_uuid", s.livestreamUuid, "content_uuid", s.contentUuid));
            }
        }
        r.put("data", obj("livestreamDetails", list));
        return r;
    }

    private Map<String, Object> saveContent(Account acc, Map<String, String> f) {
        if (!acc.subscriptionActive) return fail(910, "Your subscription has ended");
        String name = f.get("content_name");
        if (isBlank(name)) return fail(400, "Content name is required");
        String type = f.get("content_asset_type");
        if (!isBlank(type) && !type.trim().matches("-?\\d+")) return fail(400, "Invalid content asset type");
        Content c = new Content();
        c.contentUuid = UUID.randomUUID().toString();
        c.contentName = name.trim();
        c.contentCategoryUuid = f.getOrDefault("content_category_uuid", "");
        c.contentAssetType = toInt(type, 0);
        acc.contents.add(c);
        Map<String, Object> r = ok("Content created successfully");
        r.put("data", obj("content_uuid", c.contentUuid, "content_name", c.contentName,
                "content_category_uuid", c.contentCategoryUuid));
        return r;
    }

    private Map<String, Object> stopStream(Account acc, String uuid) {
        Stream s = findStream(acc, uuid);
        if (s == null) return fail(404, "Stream not found");
        s.active = false;
        s.serverState = 0;
        return ok("Stream stopped");
    }

    private Map<String, Object> checkState(Account acc, String uuids) {
        if (isBlank(uuids)) return fail(400, "livestream_uuids is required");
        List<Object> list = new ArrayList<>();
        for (String uuid : uuids.split(",")) {
            Stream s = findStream(acc, uuid);
            if (s != null) list.add(obj("livestream_uuid", s.livestreamUuid, "server_state", s.serverState));
        }
        Map<String, Object> r = ok(null);
        r.put("data", list);
        return r;
    }

    // ---- helpers ----

    private static Stream findStream(Account acc, String uuid) {
        if (uuid == null) return null;
        for (Stream s : acc.liveStreams) if (uuid.trim().equals(s.livestreamUuid)) return s;
        return null;
    }

    private static Content findContent(Account acc, String uuid) {
        for (Content c : acc.contents) if (c.contentUuid != null && c.contentUuid.equals(uuid)) return c;
        return null;
    }

    /**
     * Arguments of the GraphQL call field(...) inside query, e.g. page:1, name:"x" gives
     * {page=1, name=x}. Null when the query or the call is missing.
     */
    static Map<String, String> gqlArgs(String query, String field) {
        if (query == null) return null;
        Matcher m = Pattern.compile("\\b" + field + "\\s*\\(").matcher(query);
        if (!m.find()) return null;
        Map<String, String> args = new HashMap<>();
        Matcher a = GQL_ARG.matcher(query).region(m.end(), query.length());
        while (a.lookingAt()) {
            String value = a.group(2) != null ? a.group(2).replaceAll("\\\\(.)", "$1") : a.group(3);
            args.put(a.group(1), value);
            a.region(a.end(), query.length());
        }
        return args;
    }

    /**
     * Request fields by content type: multipart/form-data text parts, a JSON object's top-level
     * members, or a url-encoded form (the default).
     */
    static Map<String, String> fields(String contentType, String body) {
        Map<String, String> f = new LinkedHashMap<>();
        String ct = contentType == null ? "" : contentType.toLowerCase();
        if (ct.startsWith("multipart/form-data")) {
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE).matcher(contentType);
            if (!b.find()) return f;
            for (String part : body.split(Pattern.quote("--" + b.group(1)))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String headers = part.substring(0, split);
                Matcher name = Pattern.compile("name=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE).matcher(headers);
                // File parts are skipped, only text fields are read.
                if (!name.find() || headers.toLowerCase().contains("filename=")) continue;
                String value = part.substring(split + 4);
                if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
                f.put(name.group(1), value);
            }
        } else if (body.trim().startsWith("{")) {
            JsonElement json = JsonParser.parseString(body);
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : ((JsonObject) json).entrySet()) {
                    JsonElement v = e.getValue();
                    if (!v.isJsonNull()) f.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } else {
            for (String pair : body.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
                f.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        return f;
    }

    /** Token from "Bearer x"; null when the header is missing or the token blank. */
    private static String bearer(String header) {
        if (header == null) return null;
        String t = header.trim();
        if (t.regionMatches(true, 0, "Bearer", 0, 6)) t = t.substring(6).trim();
        return t.isEmpty() ? null : t;
    }

    private static boolean sameNumber(String asked, int value) {
        String a = asked.trim();
        return a.equals(String.valueOf(value)) || toInt(a, Integer.MIN_VALUE) == value;
    }

    private static int toInt(String s, int fallback) {
        try {
            return s == null ? fallback : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> ok(String message) {
        Map<String, Object> m = obj("code", 200, "status", "SUCCESS");
        if (message != null) m.put("message", message);
        return m;
    }

    private static Map<String, Object> fail(int code, String message) {
        return obj("code", code, "status", "FAILED", "message", message);
    }
}
