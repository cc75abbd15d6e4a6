/*
 * Stand-in for the app's backend server, which can't be had: a small working replacement on the
 * JDK's HttpServer, listening on 127.0.0.1. It answers the endpoints of network.ApiUrls that the
 * app's jobs call, as the app sends them (signed form posts, xUtils and app.http.HttpClient posts,
 * multipart uploads), in the JSON shapes its parsers read, computed from data held in memory
 * (seeded from seed.json beside this file, changed by requests). It also serves the files the app
 * fetches (game APKs, images) and small H5 pages. Billing stands in as unpaid: a pay request answers
 * with the parameters the app hands to WeChat or Alipay, and nothing marks an order paid but the
 * test-only call markPaid.
 *
 * Start: java -cp <classes>:gson.jar standin.backend.BackendServer [port]   (default 8089, the
 * default of the app's setting gameapp.server); tests: BackendServer.start(0) ... stop().
 */
package standin.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    public static final int DEFAULT_PORT = 8089;

    interface Handler {
        /** A JsonObject answer or a Raw one (files, pages). */
        Object handle(Req req) throws Exception;
    }

    /** A non-JSON answer. */
    static final class Raw {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new HashMap<>();

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Raw html(String html) {
            return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    private final HttpServer server;
    private final ExecutorService executor;
    final Store store;
    private final TradeApi trade;
    private final WalletApi wallet;
    private final MessageApi messages;
    private final Map<String, Handler> routes = new HashMap<>();
    /** Path prefixes served by one handler (files, H5 pages). */
    private final Map<String, Handler> prefixes = new HashMap<>();

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store("http://127.0.0.1:" + server.getAddress().getPort());
        trade = new TradeApi(this);
        wallet = new WalletApi(this);
        messages = new MessageApi(this);
        new UserApi(this).register();
        new GameApi(this).register();
        new GiftApi(this).register();
        trade.register();
        wallet.register();
        messages.register();
        new MiscApi(this).register();
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", this::serve);
    }

    /** Starts a server on 127.0.0.1 at port (0: a free one; see port()). */
    public static BackendServer start(int port) {
        try {
            BackendServer backend = new BackendServer(port);
            backend.server.start();
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on 127.0.0.1:" + port, e);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** http://127.0.0.1:port, the value for the app's setting gameapp.server. */
    public String url() {
        return store.baseUrl;
    }

    // ---- test-only calls (no endpoint does these)

    /** The last SMS code this stand-in issued to the phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        return store.lastSmsCode(phone);
    }

    /**
     * Marks an order paid, as the payment provider's notification would: a recharge adds its coins,
     * a money-card order grants the card, a trade order (ordernumberno) completes the purchase.
     */
    public synchronized boolean markPaid(String orderNumber) {
        return wallet.markPaid(orderNumber);
    }

    /** Grants a money card of the given kind (an id of seed "card_types") to a user. */
    public synchronized void grantMoneyCard(String username, int cardType) {
        JsonObject user = store.userByName(username);
        if (user == null) {
            throw new IllegalArgumentException("no such user: " + username);
        }
        wallet.grantCard(user, cardType);
    }

    /** An operator's review of a listing for sale (by its ordernumber): on sale, or rejected with remark. */
    public synchronized boolean reviewListing(String ordernumber, boolean approve, String remark) {
        return trade.review(ordernumber, approve, remark);
    }

    /** An operator's review of a rebate application: status 1 passed, 2 rejected (remark), 3 issued. */
    public synchronized boolean reviewRebate(String btordernumber, int status, String remark) {
        return wallet.reviewRebate(btordernumber, status, remark);
    }

    /** Publishes a new app version; apps below minVersionCode must update. */
    public synchronized void publishAppVersion(int versionCode, String versionName, int minVersionCode) {
        store.config.addProperty("latest_version_code", versionCode);
        store.config.addProperty("latest_version_name", versionName);
        store.config.addProperty("min_version_code", minVersionCode);
    }

    /** Makes a token expire now, so that the next call with it answers 1001. */
    public synchronized void expireToken(String token) {
        store.expireToken(token);
    }

    /** The rows a table holds (e.g. the recorded pings, devices), each as JSON text. */
    public synchronized java.util.List<String> rows(String table) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (JsonObject row : store.table(table)) {
            out.add(Json.toJson(row));
        }
        return out;
    }

    TradeApi trade() {
        return trade;
    }

    WalletApi wallet() {
        return wallet;
    }

    MessageApi messages() {
        return messages;
    }

    // ---- dispatch

    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    void prefix(String path, Handler handler) {
        prefixes.put(path, handler);
    }

    private void serve(HttpExchange ex) throws IOException {
        Object answer;
        try {
            Req req = Req.of(store, ex);
            Handler handler = routes.get(req.path);
            if (handler == null) {
                for (Map.Entry<String, Handler> p : prefixes.entrySet()) {
                    if (req.path.startsWith(p.getKey())) {
                        handler = p.getValue();
                    }
                }
            }
            if (handler == null) {
                answer = new Raw(404, "text/plain", ("no such endpoint: " + req.path).getBytes(StandardCharsets.UTF_8));
            } else {
                synchronized (this) {
                    answer = handler.handle(req);
                }
            }
        } catch (ApiError e) {
            answer = Json.fail(e.code, e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            answer = Json.fail(500, "服务器错误：" + e);
        }
        Raw raw = answer instanceof Raw ? (Raw) answer
                : new Raw(200, "application/json; charset=utf-8", Json.toJson((JsonObject) answer).getBytes(StandardCharsets.UTF_8));
        for (Map.Entry<String, String> h : raw.headers.entrySet()) {
            ex.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        ex.getResponseHeaders().set("Content-Type", raw.type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(raw.status, head ? -1 : raw.body.length == 0 ? -1 : raw.body.length);
        if (!head && raw.body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(raw.body);
            }
        }
        ex.close();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        BackendServer backend = start(port);
        System.out.println("Backend stand-in listening on " + backend.url() + " (set -Dgameapp.server=" + backend.url() + ")");
    }
}
