package com.eltazo.herren_dell1.eltazo.standin;

import com.eltazo.herren_dell1.eltazo.BuildConfig;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's own backend server, which can't be had: one small HTTP server on
 * 127.0.0.1 (the port of BuildConfig.BASE_ADDRESS; INS_ADDRESS and CHAT_HOST point at the same
 * port) that answers the shop REST calls, the device-info call and the chat REST calls from
 * in-memory state built by what the app sent earlier; the chat's STOMP socket (ChatSocket) listens
 * at CHAT_ADDRESS.
 *
 * Its rules are the app's: paths are lenient (double and trailing slashes, percent-encoded or raw
 * segments, the literal |all|), query and form parameters are merged for every method, business
 * errors are HTTP 200 with a "result" code, dates are yyyyMMdd and times HHmm. Sign-up and
 * sign-in issue tokens; later calls must carry one in GD-Auth-Token (chat: CHAT-AUTH-TOKEN).
 * The calls made before login carry the app's constant base token, which they accept as any value.
 *
 * Start it alone: java -cp target/classes com.eltazo.herren_dell1.eltazo.standin.BackendStandIn
 */
public final class BackendStandIn {

    /** What a route needs from the caller's token. */
    static final int ANY = 0, USER = 1, SHOP = 2, CHAT = 3;

    interface Handler {
        Object handle(Req r);
    }

    /** A non-JSON or non-200 answer. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        Reply(int status, String type, String body) {
            this(status, type, body == null ? null : body.getBytes(StandardCharsets.UTF_8));
        }

        static Reply json(int status, Object value) {
            return new Reply(status, "application/json; charset=utf-8", Json.write(value));
        }

        static Reply text(String text) {
            return new Reply(200, "text/plain; charset=utf-8", text);
        }

        static Reply noContent() {
            return new Reply(204, null, (byte[]) null);
        }
    }

    /** One request: its method, decoded path segments, merged parameters and the caller. */
    static final class Req {
        final String method;
        final String[] seg;
        final Map<String, String> params;
        final Headers headers;
        final byte[] body;
        final Map<String, String> vars = new HashMap<>();
        Store.Session session;
        Store.Rec user, shop, link;

        Req(String method, String[] seg, Map<String, String> params, Headers headers, byte[] body) {
            this.method = method;
            this.seg = seg;
            this.params = params;
            this.headers = headers;
            this.body = body;
        }

        String p(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        String p(String key, String fallback) {
            String v = p(key);
            return v.isEmpty() ? fallback : v;
        }

        String var(String key) {
            return vars.get(key);
        }

        boolean owner() {
            return link != null && link.s("kind").equals("점주");
        }
    }

    private static final class Route {
        final String method;
        final String[] template;
        final int auth;
        final Handler handler;

        Route(String method, String path, int auth, Handler handler) {
            this.method = method;
            this.template = segments(path);
            this.auth = auth;
            this.handler = handler;
        }
    }

    static final Store STORE = new Store();
    private static final List<Route> ROUTES = new ArrayList<>();
    private static HttpServer server;

    static {
        AccountApi.register();
        ShopApi.register();
        ReportApi.register();
        LedgerApi.register();
        ChatApi.register();
        PushApi.register();
        AlbumApi.register();
        AddressApi.register();
        PagesApi.register();
        SmsApi.register();
        NewsApi.register();
        GroupBookApi.register();
        BookingSideApi.register();
        ProductApi.register();
        StoreApi.register();
    }

    private BackendStandIn() {
    }

    static void on(String method, String path, int auth, Handler handler) {
        ROUTES.add(new Route(method, path, auth, handler));
    }

    /** The port of BuildConfig.BASE_ADDRESS (18080 unless the build says otherwise). */
    public static int port() {
        int port = URI.create(BuildConfig.BASE_ADDRESS).getPort();
        return port > 0 ? port : 18080;
    }

    /** Starts the server once; later calls do nothing while it runs. */
    public static synchronized void start() {
        if (server != null) return;
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port()), 0);
            s.createContext("/", BackendStandIn::exchange);
            s.start();
            server = s;
            ChatSocket.listen(BuildConfig.CHAT_ADDRESS);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in can't listen on 127.0.0.1:" + port(), e);
        }
    }

    public static synchronized void stop() {
        if (server == null) return;
        ChatSocket.shutDown();
        server.stop(0);
        server = null;
    }

    public static void main(String[] args) {
        start();
        System.out.println("backend stand-in listening on http://127.0.0.1:" + port() + "/ and " + BuildConfig.CHAT_ADDRESS);
    }

    private static void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = answer(ex);
        } catch (RuntimeException e) {
            reply = Reply.json(500, Map.of("result", "FAIL", "resultMsg", String.valueOf(e)));
        }
        if (reply.type != null) ex.getResponseHeaders().set("Content-Type", reply.type);
        if (reply.body == null) {
            ex.sendResponseHeaders(reply.status, -1);
        } else {
            ex.sendResponseHeaders(reply.status, reply.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        }
        ex.close();
    }

    private static synchronized Reply answer(HttpExchange ex) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        // the request target as sent: a leading "//" must stay a path, not become an authority
        String target = ex.getRequestURI().toString().split("#", 2)[0];
        if (target.matches("(?i)https?://.*")) {
            int slash = target.indexOf('/', target.indexOf("//") + 2);
            target = slash < 0 ? "/" : target.substring(slash);
        }
        String[] pathAndQuery = target.split("\\?", 2);
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(pathAndQuery.length > 1 ? pathAndQuery[1] : null, params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("form-urlencoded"))
            parseForm(new String(body, StandardCharsets.ISO_8859_1), params);
        Req r = new Req(ex.getRequestMethod().toUpperCase(), segments(pathAndQuery[0]),
                params, ex.getRequestHeaders(), body);
        for (Route route : ROUTES) {
            if (!route.method.equals(r.method) || !matches(route.template, r)) continue;
            Reply refused = authorize(route.auth, r);
            if (refused != null) return refused;
            Object result = route.handler.handle(r);
            return result instanceof Reply ? (Reply) result : Reply.json(200, result);
        }
        return Reply.json(404, Map.of("result", "NOT_FOUND", "resultMsg", r.method + " " + String.join("/", r.seg)));
    }

    private static Reply authorize(int auth, Req r) {
        if (auth == ANY) return null;
        if (auth == CHAT) {
            r.session = STORE.chatTokens.get(String.valueOf(r.headers.getFirst("CHAT-AUTH-TOKEN")));
            if (r.session != null) return null;
            Map<String, Object> error = new LinkedHashMap<>();
            error.put("status", 401);
            error.put("code", "UNAUTHORIZED");
            error.put("message", "chat token required");
            error.put("timestamp", "");
            Map<String, Object> wrapper = new LinkedHashMap<>();
            wrapper.put("data", null);
            wrapper.put("errorResponse", error);
            return Reply.json(401, wrapper);
        }
        r.session = STORE.tokens.get(String.valueOf(r.headers.getFirst("GD-Auth-Token")));
        if (r.session != null) {
            r.user = STORE.users.get(r.session.userId);
            r.shop = STORE.shops.get(r.session.shopno);
            r.link = r.shop == null ? null : STORE.link(r.session.userId, r.session.shopno);
        }
        if (r.user == null || (auth == SHOP && r.link == null))
            return Reply.json(200, Map.of("result", "FAIL_AUTH", "resultMsg", "sign in first"));
        return null;
    }

    private static boolean matches(String[] template, Req r) {
        if (template.length != r.seg.length) return false;
        r.vars.clear();
        for (int i = 0; i < template.length; i++) {
            String t = template[i];
            if (t.startsWith("{")) r.vars.put(t.substring(1, t.length() - 1), r.seg[i]);
            else if (!t.equals(r.seg[i])) return false;
        }
        return true;
    }

    /** Path segments, decoded; empty segments (double or trailing slashes) are dropped. */
    static String[] segments(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) if (!s.isEmpty()) out.add(decode(s));
        return out.toArray(new String[0]);
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.merge(key, value, (a, b) -> a + ", " + b);  // a repeated key becomes a ", " list
        }
    }

    /** Percent-decodes leniently: raw UTF-8 text, a stray '%' and '+' for a space all pass. */
    static String decode(String raw) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int i = 0; i < raw.length(); i++) {
            char c = raw.charAt(i);
            if (c == '%' && i + 2 < raw.length() && hex(raw.charAt(i + 1)) >= 0 && hex(raw.charAt(i + 2)) >= 0) {
                bytes.write(hex(raw.charAt(i + 1)) * 16 + hex(raw.charAt(i + 2)));
                i += 2;
            } else if (c == '+') {
                bytes.write(' ');
            } else if (c < 0x100) {
                bytes.write(c);
            } else {
                byte[] b = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
                bytes.write(b, 0, b.length);
            }
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    private static int hex(char c) {
        return Character.digit(c, 16);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
