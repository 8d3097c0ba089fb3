// Stands in for the app's backend: an HTTP server on 127.0.0.1 answering the paths the jobs call.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * One server for every area. Each area adds its paths in its own file ({@link StartupApi},
 * {@link AccountApi}, {@link MessageApi}, {@link MineApi}, ...) through {@link #route}; a path
 * answers whatever base the app puts in front of it (the route is matched against the end of the
 * request path). Requests are POSTs of JSON (or form fields / query); "application/jsonx" bodies
 * are opened and the reply sealed (see {@link Jsonx}). A route marked signed-in needs the token a
 * login issued, in the "token" header (or a token parameter); without it the reply is
 * statusCode 90001, which sends the app back to its login.
 */
public final class StubServer {
    /** A path's handler: computes the whole reply envelope (see {@link Reply}) from the call. */
    public interface Handler {
        JsonObject handle(Call call) throws Exception;
    }

    private static final class Route {
        final String path;
        final boolean signedIn;
        final Handler handler;
        /** Answers before the other routes of its path; a null reply passes the call on to them. */
        boolean first;

        Route(String path, boolean signedIn, Handler handler) {
            this.path = path;
            this.signedIn = signedIn;
            this.handler = handler;
        }
    }

    private static StubServer running;

    final Store store = new Store();
    final Jsonx jsonx = new Jsonx();
    final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Map<String, Integer> sessions = new ConcurrentHashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.createContext("/files/", ex -> Uploads.serveFile(this, ex));
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        StartupApi.register(this);
        AccountApi.register(this);
        MessageApi.register(this);
        MineApi.register(this);
        TravelApplyApi.register(this);
        ApprovalApi.register(this);
        ReimburseApi.register(this);
        OrderApi.register(this);
        InvoiceApi.register(this);
        CarApi.register(this);
        Uploads.register(this);
        TrainApi.register(this);
        HotelApi.register(this);
        FlightApi.register(this);
        PatrolApi.register(this);
        TrainingApi.register(this);
        CorporateHotelApi.register(this);
        SsoApi.register(this);
        CashierApi.register(this);
        routes.sort(Comparator.comparingInt((Route r) -> r.path.length()).reversed().thenComparing(r -> !r.first));
        http.start();
    }

    // --- entry points ----------------------------------------------------------

    /** Starts the server once per process (port chosen by the system) and returns its root, "http://127.0.0.1:PORT/". */
    public static synchronized String start() {
        if (running == null) {
            try {
                running = new StubServer();
            } catch (IOException e) {
                throw new IllegalStateException("stub server did not start", e);
            }
        }
        return running.baseUrl();
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    /** The running server (started if needed). */
    public static synchronized StubServer get() {
        start();
        return running;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The app's setting that names its server root (app.config.ServerConfig.SERVER_URL_SETTING). */
    public static final String APP_SERVER_SETTING = "app.server.url";

    /** Starts the server and points the app at it: the system property the app's ServerConfig reads. */
    public static synchronized String startForApp() {
        String url = start();
        System.setProperty(APP_SERVER_SETTING, url);
        return url;
    }

    public Store store() {
        return store;
    }

    /** The SMS code last sent to a mobile (what the phone would show), or null. */
    public String lastSmsCode(String mobile) {
        JsonElement e = store.smsCodes().get(mobile);
        return e == null ? null : e.getAsString();
    }

    /** The image code last drawn for a mobile (or other key), or null. */
    public String lastImageCode(String key) {
        JsonObject sent = store.file("users").getAsJsonObject("imageSent");
        JsonElement e = sent == null || key == null ? null : sent.get(key);
        return e == null ? null : e.getAsString();
    }

    /** Runs the server by itself: prints its base URL and public key, and serves until killed. */
    public static void main(String[] args) throws Exception {
        String url = start();
        System.out.println("stub server: " + url);
        Thread.currentThread().join();
    }

    // --- areas' API --------------------------------------------------------------

    /** Adds a path that answers anyone. */
    void open(String path, Handler handler) {
        routes.add(new Route(trim(path), false, handler));
    }

    /** Adds a path that needs a signed-in caller. */
    void route(String path, Handler handler) {
        routes.add(new Route(trim(path), true, handler));
    }

    /** Adds a signed-in path that several areas share: it is asked first, and answers null for a call that is not its own. */
    void first(String path, Handler handler) {
        Route r = new Route(trim(path), true, handler);
        r.first = true;
        routes.add(r);
    }

    /** Issues a session token for a user (login). */
    String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user.get("userId").getAsInt());
        return token;
    }

    void endSession(String token) {
        if (token != null) sessions.remove(token);
    }

    /** Ends every session of a user (password change). */
    void endSessions(int userId) {
        sessions.values().removeIf(id -> id == userId);
    }

    JsonObject userForToken(String token) {
        Integer id = token == null || token.isEmpty() ? null : sessions.get(token);
        return id == null ? null : store.userById(id);
    }

    // --- HTTP -------------------------------------------------------------------

    private static String trim(String path) {
        String p = path;
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    private Route find(String path) {
        String p = trim(path);
        for (Route r : routes) {
            if (p.equals(r.path) || p.endsWith("/" + r.path)) return r;
        }
        // a path that ends in a number ("flow/authorization/delete/{id}"): its route is the rest's, the number is "pathId"
        return p.matches(".*/\\d+") ? find(p.substring(0, p.lastIndexOf('/'))) : null;
    }

    private void serve(HttpExchange ex) throws IOException {
        boolean sealed = false;
        JsonObject reply;
        int status = 200;
        try {
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k, v.isEmpty() ? "" : v.get(0)));
            String contentType = headers.getOrDefault("Content-Type", "").toLowerCase(Locale.ROOT);
            byte[] bytes = ex.getRequestBody().readAllBytes();
            boolean multipart = contentType.startsWith("multipart/");
            String body = multipart ? "" : new String(bytes, StandardCharsets.UTF_8);
            sealed = contentType.contains("jsonx");
            if (sealed && !body.isEmpty()) body = jsonx.open(body);
            JsonObject params = multipart ? Uploads.fields(contentType, bytes) : parse(body, ex.getRequestURI().getRawQuery());
            String token = headers.getOrDefault("token", "");
            if (token.isEmpty()) token = headers.getOrDefault("Authorization", "").replaceFirst("(?i)^bearer\\s+", "");
            if (token.isEmpty() && params.has("token") && params.get("token").isJsonPrimitive()) token = params.get("token").getAsString();
            String path = ex.getRequestURI().getPath();
            Route route = find(path);
            if (route != null && !trim(path).endsWith(route.path)) params.addProperty("pathId", path.substring(path.lastIndexOf('/') + 1));
            JsonObject user = userForToken(token);
            if (route == null && "GET".equals(ex.getRequestMethod()) && WebPages.serve(this, ex, path, user)) {
                return;
            } else if (route == null) {
                status = 404;
                reply = Reply.fail(404, "接口不存在: " + path);
            } else if (!jsonx.uniIdOk(headers.get("uniID"))) {
                reply = Reply.fail(99001, "请求头校验失败");
            } else if (route.signedIn && user == null) {
                reply = Reply.fail(Reply.RELOGIN, "登录已失效，请重新登录");
            } else {
                reply = answer(route.path, route.signedIn, new Call(route.path, ex.getRequestMethod(), headers, params, body, bytes, user, token));
                if (reply == null) reply = Reply.fail(404, "接口不存在: " + path);
            }
            System.out.println("[stub-server] " + ex.getRequestMethod() + " " + path + " -> " + reply.get("statusCode"));
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.fail("服务异常: " + e);
        }
        String text = gson.toJson(reply);
        String type = "application/json;charset=utf-8";
        if (sealed) {
            try {
                text = jsonx.seal(text);
                type = Jsonx.CONTENT_TYPE;
            } catch (Exception e) {
                throw new IOException(e);
            }
        }
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The reply of the first of a path's handlers that answers a call (null when none does); an area may hand a call on to another path. */
    JsonObject answer(String path, boolean signedIn, Call call) throws Exception {
        JsonObject reply = null;
        for (Route r : routes) {
            if (r.path.equals(path) && r.signedIn == signedIn && (reply = r.handler.handle(call)) != null) break;
        }
        return reply;
    }

    /** A JSON object body; else form fields; plus the query string. A JSON array body lands in "list". */
    private static JsonObject parse(String body, String query) {
        JsonObject params = new JsonObject();
        String b = body == null ? "" : body.trim();
        if (b.startsWith("{") || b.startsWith("[")) {
            JsonElement e = JsonParser.parseString(b);
            if (e.isJsonObject()) params = e.getAsJsonObject();
            else params.add("list", e);
        } else if (!b.isEmpty()) {
            form(b, params);
        }
        if (query != null) form(query, params);
        return params;
    }

    private static void form(String text, JsonObject into) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            if (!into.has(k)) into.addProperty(k, v);
        }
    }
}
