/*
 * Stand-in for the app's backend, which cannot be had: the brand service behind ServiceGenerator.BASE_URL
 * (session, config and content, auth and profile, locations and outlets, menus, carts and offers, orders,
 * the Payserv billing pages, feedback, loyalty, events, the conveyor device registry) and the ixvora
 * referral service behind the manifest's ixvora_base_url (under /ixvora). A small HTTP server on the
 * loopback interface, started in-process by the tests (TapServer.start(port)) or from the command line
 * (main). Everything is computed in memory from seed.json beside this file and from what was sent before.
 * The billing pages answer "unpaid": only a test's own markPaid(...) call makes a payment paid.
 */
package teldevik.stub.server;

import com.google.gson.JsonObject;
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
import java.security.MessageDigest;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TapServer {

    public static final String DEFAULT_SEED = "stubs/server/seed.json";

    final JsonObject seed;
    final ZoneId zone;
    final Sessions sessions;
    final Catalogue catalogue;
    final Loyalty loyalty;
    final Carts carts;
    final Orders orders;
    final Events events;
    final Ixvora ixvora;

    private final HttpServer http;
    private final ExecutorService workers = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "tap-server");
        t.setDaemon(true);
        return t;
    });
    private final List<Route> routes = new ArrayList<>();
    private final List<String> requestLog = new ArrayList<>();
    private final int bodyTimeoutSeconds;

    /** Starts the server on the loopback interface at the given port, with the seed file at DEFAULT_SEED. */
    public static TapServer start(int port) throws IOException {
        return start(port, Paths.get(DEFAULT_SEED));
    }

    public static TapServer start(int port, Path seedFile) throws IOException {
        return new TapServer(port, Json.parse(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)));
    }

    /** Command-line start: {@code java teldevik.stub.server.TapServer <port> [seed.json]}. */
    public static void main(String[] args) throws IOException {
        TapServer server = start(Integer.parseInt(args[0]), Paths.get(args.length > 1 ? args[1] : DEFAULT_SEED));
        server.log("listening on " + server.baseUrl());
    }

    private TapServer(int port, JsonObject seed) throws IOException {
        this.seed = seed;
        this.zone = ZoneId.of(Json.s(seed.getAsJsonObject("config"), "timezone"));
        this.bodyTimeoutSeconds = Json.i(seed, "requestTimeoutSeconds", 10);
        loyalty = new Loyalty(this);
        catalogue = new Catalogue(this);
        sessions = new Sessions(this);
        carts = new Carts(this);
        orders = new Orders(this);
        events = new Events(this);
        ixvora = new Ixvora(this);
        sessions.load();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(workers);
        http.start();
    }

    public void stop() {
        http.stop(0);
        workers.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://" + http.getAddress().getHostString() + ":" + port();
    }

    // region test hooks: the test's own hand and what the server holds

    /** The last OTP sent to a user (mobile number or email, as typed in the app), as the SMS log shows it. */
    public synchronized String lastOtp(String user) {
        return sessions.lastOtp.get(Sessions.normalize(user));
    }

    /** Every message the SMS/voice/email gateway stand-in sent, oldest first. */
    public synchronized List<String> smsLog() {
        return new ArrayList<>(sessions.sms);
    }

    /** Marks the payment of an order (its ltOrderId) or of an event booking (its transactionId) paid. */
    public synchronized boolean markPaid(String reference) {
        return orders.markPaid(reference);
    }

    /** Moves an order to the next state of its service's flow; returns the new state. */
    public synchronized String advanceOrder(String orderId) {
        return orders.advance(orderId, null);
    }

    /** Moves an order to the given state (one of the order-state labels, e.g. CANCELLED). */
    public synchronized String advanceOrder(String orderId, String state) {
        return orders.advance(orderId, state);
    }

    /** Closes an outlet for the day, as its manager would: it takes no orders for now from then on. */
    public synchronized void closeOutlet(int outletId) {
        catalogue.outlet(outletId).addProperty("closed", true);
    }

    /** Submits the feedback form of an order, as the form page does. */
    public synchronized void submitFeedback(String orderId, int rating, String comment) {
        orders.submitFeedback(orderId, rating, comment);
    }

    /** A user (by mobile number or email) with addresses, points and tier, or null. */
    public synchronized JsonObject user(String userName) {
        Sessions.User u = sessions.find(userName);
        return u == null ? null : Json.tree(sessions.holdings(u));
    }

    /** The user a session token (the app's x-authorization header) acts as, or null when none is logged in on it. */
    public synchronized JsonObject sessionUser(String token) {
        Sessions.Session s = sessions.sessions.get(token);
        return s == null || s.user == null ? null : Json.tree(sessions.holdings(s.user));
    }

    public synchronized List<JsonObject> users() {
        List<JsonObject> out = new ArrayList<>();
        for (Sessions.User u : sessions.users) out.add(Json.tree(sessions.holdings(u)));
        return out;
    }

    /** The carts held per session, with their items and totals. */
    public synchronized List<JsonObject> carts() {
        List<JsonObject> out = new ArrayList<>();
        for (Sessions.Session s : sessions.sessions.values()) {
            if (s.cart != null) out.add(Json.tree(carts.cartJson(s, s.cart, carts.compute(s, s.cart))));
        }
        return out;
    }

    /** The cart of a session token (the app's x-authorization header), with its items and totals, or null. */
    public synchronized JsonObject cart(String token) {
        Sessions.Session s = sessions.sessions.get(token);
        return s == null || s.cart == null ? null : Json.tree(carts.cartJson(s, s.cart, carts.compute(s, s.cart)));
    }

    public synchronized List<JsonObject> orders() {
        List<JsonObject> out = new ArrayList<>();
        for (Orders.Order o : orders.orders) out.add(Json.tree(orders.orderJson(o)));
        return out;
    }

    public synchronized JsonObject order(String orderId) {
        Orders.Order o = orders.find(orderId);
        return o == null ? null : Json.tree(orders.orderJson(o));
    }

    public synchronized List<JsonObject> feedback() {
        List<JsonObject> out = new ArrayList<>();
        for (Orders.Order o : orders.orders) if (o.feedback != null) out.add(Json.tree(o.feedback));
        return out;
    }

    public synchronized List<JsonObject> bookings() {
        List<JsonObject> out = new ArrayList<>();
        for (Events.Booking b : events.bookings) out.add(Json.tree(events.bookingJson(b)));
        return out;
    }

    /** Loyalty history of a user, newest first. */
    public synchronized List<JsonObject> loyaltyHistory(String userName) {
        List<JsonObject> out = new ArrayList<>();
        Sessions.User u = sessions.find(userName);
        if (u != null) for (Object t : loyalty.history(u)) out.add(Json.tree(t));
        return out;
    }

    public synchronized List<JsonObject> devices() {
        return new ArrayList<>(sessions.devices);
    }

    public synchronized List<JsonObject> referrers() {
        return ixvora.referrers();
    }

    /** Credits loyalty points to a user (by mobile number or email), as a campaign of the brand would. */
    public synchronized void creditPoints(String userName, int points, String title) {
        loyalty.credit(sessions.find(userName), points, "CAMPAIGN", title, null);
    }

    /** How many requests came for a method and path, e.g. "GET /v1/loyalty/config". */
    public synchronized int requests(String methodAndPath) {
        int n = 0;
        for (String r : requestLog) if (r.equals(methodAndPath)) n++;
        return n;
    }

    // endregion

    // region routing

    interface Handler {
        Object handle(Call c) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.handler = handler;
            StringBuilder re = new StringBuilder();
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            int last = 0;
            while (m.find()) {
                re.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            re.append(Pattern.quote(path.substring(last)));
            pattern = Pattern.compile(re.toString());
        }
    }

    void get(String path, Handler h) {
        routes.add(new Route("GET", path, h));
    }

    void post(String path, Handler h) {
        routes.add(new Route("POST", path, h));
    }

    void put(String path, Handler h) {
        routes.add(new Route("PUT", path, h));
    }

    void delete(String path, Handler h) {
        routes.add(new Route("DELETE", path, h));
    }

    void patch(String path, Handler h) {
        routes.add(new Route("PATCH", path, h));
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Call c = new Call(this, ex, readBody(ex));
            reply = dispatch(c);
        } catch (TimeoutException e) {
            reply = Reply.json(408, errorBody(408, "REQUEST408", "Request timed out"));
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.json(500, errorBody(500, "SERVER500", String.valueOf(e.getMessage())));
        }
        String base = "http://" + (ex.getRequestHeaders().getFirst("Host") != null
                ? ex.getRequestHeaders().getFirst("Host") : ex.getLocalAddress().getHostString() + ":" + port());
        byte[] bytes = reply.bytes(base);
        for (Map.Entry<String, String> h : reply.headers.entrySet()) ex.getResponseHeaders().add(h.getKey(), h.getValue());
        ex.getResponseHeaders().add("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The body is awaited for a limited time; a client that does not finish sending it gets a 408. */
    private String readBody(HttpExchange ex) throws Exception {
        Future<byte[]> f = workers.submit(() -> ex.getRequestBody().readAllBytes());
        try {
            return new String(f.get(bodyTimeoutSeconds, TimeUnit.SECONDS), StandardCharsets.UTF_8);
        } catch (TimeoutException e) {
            f.cancel(false);
            throw e;
        }
    }

    private synchronized Reply dispatch(Call c) throws Exception {
        requestLog.add(c.method + " " + c.path);
        boolean pathKnown = false;
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(c.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!r.method.equals(c.method)) continue;
            for (int i = 0; i < r.names.size(); i++) {
                c.params.put(r.names.get(i), URLDecoder.decode(m.group(i + 1), "UTF-8"));
            }
            try {
                Object out = r.handler.handle(c);
                return out instanceof Reply ? (Reply) out : Reply.json(200, out);
            } catch (ApiError e) {
                log(c.method + " " + c.path + " -> " + e.status + " " + (e.code == null ? "" : e.code + " ") + e.getMessage());
                return Reply.json(e.status, e.body != null ? e.body : errorBody(e.status, e.code, e.getMessage()));
            }
        }
        return pathKnown ? Reply.json(405, errorBody(405, "METHOD405", "Method not allowed"))
                : Reply.json(404, errorBody(404, "PATH404", "No such endpoint: " + c.path));
    }

    static Map<String, Object> errorBody(int status, String code, String message) {
        return Json.map("status", status, "error", Json.map("developerCode", code, "message", message), "result", null);
    }

    // endregion

    // region shared helpers

    long now() {
        return System.currentTimeMillis();
    }

    long nowSeconds() {
        return now() / 1000;
    }

    int brandId() {
        return Json.i(seed, "brandId");
    }

    /** Rejects another brand's id in a path or query. */
    void checkBrand(String id) {
        if (id == null || !id.trim().equals(String.valueOf(brandId()))) {
            throw new ApiError(404, "BRAND404", "Unknown brand " + id);
        }
    }

    void log(String message) {
        System.out.println("[tap-server] " + message);
    }

    static String sha256(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h2>"
                + title + "</h2>" + body + "</body></html>";
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // endregion

    /** One request: method, path, path variables, query, body and the session token header. */
    static final class Call {
        final TapServer srv;
        final String method;
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, String> query;
        final String body;
        final String token;

        Call(TapServer srv, HttpExchange ex, String body) {
            this.srv = srv;
            this.method = ex.getRequestMethod().toUpperCase();
            this.path = ex.getRequestURI().getRawPath();
            this.query = decodeForm(ex.getRequestURI().getRawQuery());
            this.body = body;
            String t = ex.getRequestHeaders().getFirst("x-authorization");
            this.token = t == null ? "" : t.trim();
        }

        static Map<String, String> decodeForm(String raw) {
            Map<String, String> out = new LinkedHashMap<>();
            if (raw == null || raw.isEmpty()) return out;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                try {
                    out.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (Exception e) {
                    out.put(pair, "");
                }
            }
            return out;
        }

        String p(String name) {
            return params.get(name);
        }

        int pi(String name) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (NumberFormatException e) {
                throw new ApiError(400, "REQUEST400", "Bad " + name + ": " + params.get(name));
            }
        }

        String q(String name) {
            String v = query.get(name);
            return v == null || v.isEmpty() || v.equals("null") ? null : v;
        }

        Integer qi(String name) {
            String v = q(name);
            try {
                return v == null ? null : Integer.valueOf(v.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(400, "REQUEST400", "Bad " + name + ": " + v);
            }
        }

        Double qd(String name) {
            String v = q(name);
            try {
                return v == null ? null : Double.valueOf(v.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(400, "REQUEST400", "Bad " + name + ": " + v);
            }
        }

        boolean qb(String name) {
            String v = q(name);
            return v != null && (v.equalsIgnoreCase("true") || v.equals("1"));
        }

        /** The JSON body; an empty body or a bare JSON string ("" sent for body-less PUTs) reads as {}. */
        JsonObject json() {
            if (body == null || body.trim().isEmpty() || !body.trim().startsWith("{")) return new JsonObject();
            try {
                return Json.parse(body);
            } catch (Exception e) {
                throw new ApiError(400, "REQUEST400", "Body is not valid JSON");
            }
        }

        Sessions.Session session() {
            return srv.sessions.session(token);
        }

        Sessions.User user() {
            return session().user;
        }

        Sessions.User needUser() {
            Sessions.User u = user();
            if (u == null) throw new ApiError(401, "AUTH101", "Please login to continue");
            return u;
        }

        /** The {result, error, status} envelope of a success. */
        Map<String, Object> ok(Object result) {
            return Json.map("status", 200, "result", result, "error", null);
        }
    }

    /** A finished response; JSON bodies get "{base}" in their strings replaced by this server's root URL. */
    static final class Reply {
        final int status;
        final String contentType;
        final Object body;
        final Map<String, String> headers = new LinkedHashMap<>();

        private Reply(int status, String contentType, Object body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, Object body) {
            return new Reply(status, "application/json; charset=utf-8", body);
        }

        static Reply html(int status, String page) {
            return new Reply(status, "text/html; charset=utf-8", page);
        }

        static Reply png() {
            return new Reply(200, "image/png", Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP48OHDfwAJdAPQgyXSvAAAAABJRU5ErkJggg=="));
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        byte[] bytes(String base) {
            if (body instanceof byte[]) return (byte[]) body;
            String text = body instanceof String ? (String) body : Json.GSON.toJson(body);
            return text.replace("{base}", base).getBytes(StandardCharsets.UTF_8);
        }
    }

    /** An error answer: HTTP status plus the {status, error:{developerCode, message}} body the app parses. */
    static final class ApiError extends RuntimeException {
        final int status;
        final String code;
        final Object body;

        ApiError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
            this.body = null;
        }

        /** An error with its own body (the events endpoints use their own models). */
        ApiError(int status, Object body, String message) {
            super(message);
            this.status = status;
            this.code = null;
            this.body = body;
        }
    }
}
