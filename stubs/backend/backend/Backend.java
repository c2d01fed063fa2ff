package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's server, which can't be had here: a JDK HTTP server on 127.0.0.1 serving the
 * paths the app calls, with its data in memory, loaded from the seed file beside this class
 * (stubs/backend/backend/seed.json). Each request does the real work on that data; nothing is canned.
 * The payment WebSocket (TLS) is {@link PayChannel}. {@link #start()} points the app at both through
 * the settings rx.api and rx.ws, and the JVM's trust store at the local certificate.
 */
public class Backend {

    /** A handler for one path: returns the envelope's data, or throws {@link Fail}. */
    public interface Api {
        Object call(Req req) throws Fail;
    }

    /** The envelope's code and msg for a refusal. */
    public static class Fail extends Exception {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A reply with a msg of its own besides the data. */
    public static class Reply {
        final Object data;
        final String msg;
        final int code;

        public Reply(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    /** One request: its form parameters and the signed-in user (null on the open paths). */
    public static class Req {
        public final String path;
        public final Map<String, List<String>> form;
        public JSONObject user;

        Req(String path, Map<String, List<String>> form) {
            this.path = path;
            this.form = form;
        }

        public String str(String name) {
            List<String> v = form.get(name);
            return v == null || v.isEmpty() ? "" : v.get(0);
        }

        public List<String> all(String name) {
            List<String> v = form.get(name);
            return v == null ? new ArrayList<>() : v;
        }

        public String need(String name) throws Fail {
            String v = str(name);
            if (v.isEmpty()) throw new Fail(1, "缺少参数" + name);
            return v;
        }

        public double num(String name) {
            String v = str(name);
            try {
                return v.isEmpty() ? 0 : Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        public int integer(String name) {
            return (int) num(name);
        }

        public int page() {
            return Math.max(1, integer("page"));
        }
    }

    public static final int PAGE_SIZE = 10;
    /** Seconds a jwt lives. */
    public static long jwtSeconds = 7200;

    public final JSONObject db;
    final Map<String, Api> routes = new HashMap<>();
    /** Paths that also answer a caller with no session, such as the login screen. */
    final java.util.Set<String> guest = new java.util.HashSet<>();
    /** jwt → {vip_id, exp (ms)}; rejwt → vip_id. */
    final Map<String, long[]> sessions = new ConcurrentHashMap<>();
    final Map<String, Integer> refreshTokens = new ConcurrentHashMap<>();
    final AtomicInteger inFlight = new AtomicInteger();
    /** Requests and socket messages answered so far. */
    final AtomicInteger served = new AtomicInteger();
    /** Requests received, oldest first: each its path and the token it carried (a renewal's refresh token). */
    public final List<String> heard = new java.util.concurrent.CopyOnWriteArrayList<>();
    final AtomicInteger ids = new AtomicInteger(1000);
    HttpServer http;
    PayChannel ws;
    public String api;
    public String wsUri;

    public Backend() throws IOException {
        db = new JSONObject();
        reset();
        AccountApi.register(this);
        ContentApi.register(this);
        PayApi.register(this);
        InteractionApi.register(this);
        MerchantApi.register(this);
        ProfileApi.register(this);
        RechargeApi.register(this);
        MovieApi.register(this);
        CarWashApi.register(this);
        CanteenApi.register(this);
        CardApi.register(this);
        BlackCardApi.register(this);
        ScoreApi.register(this);
    }

    /** Lays the data anew from the seed file and forgets every session and request. */
    public synchronized void reset() throws IOException {
        File seed = new File(System.getProperty("rx.seed", "stubs/backend/backend/seed.json"));
        db.clear();
        db.putAll(JSON.parseObject(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)));
        dropSessions();
        heard.clear();
    }

    /** Starts both servers and points the app's settings at them. */
    public static Backend start() throws Exception {
        Backend b = new Backend();
        b.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        b.http.createContext("/", b::serve);
        b.http.setExecutor(Executors.newFixedThreadPool(4));
        b.http.start();
        b.api = "http://127.0.0.1:" + b.http.getAddress().getPort() + "/api";
        int wsPort;
        try (ServerSocket s = new ServerSocket(0)) {
            wsPort = s.getLocalPort();
        }
        b.ws = new PayChannel(b, wsPort);
        b.ws.start();
        b.wsUri = "wss://127.0.0.1:" + wsPort + "/";
        b.point();
        return b;
    }

    /**
     * Points the app's settings and the JVM's trust store at this server (they are the JVM's: a
     * server started by another Robolectric sandbox may have pointed them elsewhere).
     */
    public void point() {
        System.setProperty("rx.api", api);
        System.setProperty("rx.ws", wsUri);
        System.setProperty("javax.net.ssl.trustStore", ws.trust[0]);
        System.setProperty("javax.net.ssl.trustStorePassword", ws.trust[1]);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    public void stop() throws Exception {
        http.stop(0);
        ws.stop();
    }

    /** Requests being answered now (the driver waits until none are). */
    public int busy() {
        return inFlight.get();
    }

    public void route(String path, Api api) {
        routes.put(path, api);
    }

    private void serve(HttpExchange ex) throws IOException {
        inFlight.incrementAndGet();
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api")) path = path.substring(4);
            Map<String, List<String>> form = parseForm(readAll(ex.getRequestBody()));
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) form.putAll(parseForm(query));
            Req req = new Req(path, form);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String token = auth == null ? "" : auth.replaceFirst("^Bearer", "").trim();
            heard.add(path + " " + (path.equals("/open/apprelogin") ? req.str("rejwt") : token));
            JSONObject out = new JSONObject(true);
            try {
                Api api = routes.get(path);
                if (api == null) throw new Fail(404, "接口不存在");
                if (!path.startsWith("/open/") && !path.startsWith("/_")) {
                    req.user = userOf(auth);
                    // A guest path also serves a caller sending no token at all (r.user stays null).
                    if (req.user == null && !(token.isEmpty() && guest.contains(path))) throw new Fail(999, "token expired");
                }
                Object data;
                synchronized (this) {
                    data = api.call(req);
                }
                if (data instanceof Reply) {
                    Reply r = (Reply) data;
                    out.put("code", r.code);
                    out.put("msg", r.msg);
                    out.put("data", r.data);
                } else {
                    out.put("code", 0);
                    out.put("msg", "成功");
                    out.put("data", data);
                }
            } catch (Fail f) {
                out.put("code", f.code);
                out.put("msg", f.getMessage());
                out.put("data", null);
            }
            byte[] body = JSON.toJSONString(out, SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect)
                    .getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        } finally {
            served.incrementAndGet();
            inFlight.decrementAndGet();
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        in.transferTo(bo);
        return bo.toString(StandardCharsets.UTF_8);
    }

    static Map<String, List<String>> parseForm(String body) {
        Map<String, List<String>> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            form.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return form;
    }

    // ---- sessions ----

    /** Issues a new jwt and refresh token for the user: {jwt, exptime (s), rejwt}. */
    public JSONObject issueTokens(int vipId) {
        String jwt = UUID.randomUUID().toString().replace("-", "");
        String rejwt = UUID.randomUUID().toString().replace("-", "");
        long exp = System.currentTimeMillis() + jwtSeconds * 1000;
        sessions.put(jwt, new long[]{vipId, exp});
        refreshTokens.put(rejwt, vipId);
        JSONObject t = new JSONObject(true);
        t.put("jwt", jwt);
        t.put("exptime", exp / 1000);
        t.put("rejwt", rejwt);
        return t;
    }

    /** The user a jwt (with or without "Bearer") belongs to, or null when it is unknown or expired. */
    public JSONObject userOf(String auth) {
        if (auth == null) return null;
        String jwt = auth.startsWith("Bearer") ? auth.substring(6).trim() : auth.trim();
        long[] s = sessions.get(jwt);
        if (s == null || s[1] < System.currentTimeMillis()) return null;
        return user((int) s[0]);
    }

    /** Forgets every session, as a server restart would. */
    public void dropSessions() {
        sessions.clear();
        refreshTokens.clear();
    }

    /** Lets every jwt expire now; refresh tokens stay good. */
    public void expireSessions() {
        for (long[] s : sessions.values()) s[1] = 0;
    }

    // ---- data helpers ----

    public JSONArray table(String name) {
        JSONArray t = db.getJSONArray(name);
        if (t == null) {
            t = new JSONArray();
            db.put(name, t);
        }
        return t;
    }

    public JSONObject find(String table, String key, Object value) {
        for (Object o : table(table)) {
            JSONObject row = (JSONObject) o;
            if (String.valueOf(row.get(key)).equals(String.valueOf(value))) return row;
        }
        return null;
    }

    /** The rows of the table whose key holds the value, as find compares them. */
    public List<JSONObject> where(String table, String key, Object value) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : table(table)) {
            JSONObject row = (JSONObject) o;
            if (String.valueOf(row.get(key)).equals(String.valueOf(value))) out.add(row);
        }
        return out;
    }

    public JSONObject user(int id) {
        return find("users", "id", id);
    }

    public int nextId() {
        return ids.incrementAndGet();
    }

    /** Page n (1-based) of a list, PAGE_SIZE rows a page. */
    public static JSONArray page(List<?> rows, int page) {
        JSONArray out = new JSONArray();
        int from = (page - 1) * PAGE_SIZE;
        for (int i = from; i < rows.size() && i < from + PAGE_SIZE; i++) out.add(rows.get(i));
        return out;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Money as the app shows it: two decimals. */
    public static String yuan(double v) {
        return String.format("%.2f", v);
    }
}
