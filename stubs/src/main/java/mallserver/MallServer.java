// Stand-in for the mall's HTTP server (not available to the project): a small mall on the JDK's
// HTTP server that answers the app's Urls endpoints from its own in-memory state (MallStore).
package mallserver;

import com.briretia.base.util.rsa.Des3;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Every JSON endpoint is a GET with query parameters and answers the envelope the app's
 * NewsResponse reads: status ("success", "fail", "login", "black"), statusCode "200", message,
 * data (Des3-encoded text of the bean JSON, or of a bare value) and, for lists, page{hasNext,
 * totalCount}. SAVE_IMG takes a multipart upload and answers {"url":[...]} without an envelope.
 */
public class MallServer {
    static final String ROOT = "/kitchenHelp";
    /** A plain light-grey 120x120 PNG, served for every image path under /kitchenHelp/img/. */
    private static final byte[] PLACEHOLDER = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAHgAAAB4CAIAAAC2BqGFAAABGklEQVR4Xu3QoQEAMAyAsP7/Y3+pnx8qkUhmScwb+MPoiNERoyNGR4yOGB0xOmJ0xOiI0RGjI0ZHjI4YHTE6YnTE6IjREaMjRkeMjhgdMTpidMToiNERoyNGR4yOGB0xOmJ0xOiI0RGjI0ZHjI4YHTE6YnTE6IjREaMjRkeMjhgdMTpidMToiNERoyNGR4yOGB0xOmJ0xOiI0RGjI0ZHjI4YHTE6YnTE6IjREaMjRkeMjhgdMTpidMToiNERoyNGR4yOGB0xOmJ0xOiI0RGjI0ZHjI4YHTE6YnTE6IjREaMjRkeMjhgdMTpidMToiNERoyNGR4yOGB0xOmJ0xOiI0RGjI0ZHjI4YHTE6YnTE6IjREaMjRkeMjhgdOetNtkBROGtRAAAAAElFTkSuQmCC");

    interface Handler {
        Reply handle(Req r) throws Exception;
    }

    final MallStore store;
    private final HttpServer http;
    private final ExecutorService pool;
    private final String baseUrl;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, String> uploadTypes = new HashMap<>();

    private MallServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        store = new MallStore(baseUrl);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "mall-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);

        route("/app/appVersion//list/json", this::versionList);
        route("/app/syssysparam/list/json", r -> ok(store.params));
        route("/app/helpCenter/list/json", r -> page(r, store.table("helps")));
        UserHandlers.register(this);
        AccountHandlers.register(this);
        GoodsHandlers.register(this);
        GoodsDetailsHandlers.register(this);
        ShopHandlers.register(this);
        WalletHandlers.register(this);
        AddressHandlers.register(this);
        CartPayHandlers.register(this);
        OrderHandlers.register(this);
        PointsHandlers.register(this);
        ShopEnterHandlers.register(this);
        ShopGoodsHandlers.register(this);
        ShopFinanceHandlers.register(this);
        ShopOrderHandlers.register(this);
    }

    /** Starts a server on 127.0.0.1 (port 0 picks a free port). */
    public static MallServer start(int port) throws IOException {
        MallServer server = new MallServer(port);
        server.http.start();
        return server;
    }

    /** http://127.0.0.1:port, the value for Urls.HOST (system property mall.host). */
    public String getBaseUrl() {
        return baseUrl;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        MallServer server = start(port);
        System.out.println("[mall-server] listening on " + server.getBaseUrl()
                + " (run the app with -Dmall.host=" + server.getBaseUrl() + ")");
    }

    /** Registers a JSON endpoint by its path after /kitchenHelp, written as Urls builds it. */
    void route(String path, Handler h) {
        routes.put(ROOT + path, h);
    }

    // ---- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith(ROOT + "/img/")) {
                send(ex, 200, "image/png", PLACEHOLDER);
            } else if (path.startsWith(ROOT + "/apk/")) {
                // A published version's package: a small stand-in file named as the version's downUrl.
                boolean published;
                synchronized (store) {
                    published = !store.where("versions", "downUrl", baseUrl + path).isEmpty();
                }
                send(ex, published ? 200 : 404, published ? "application/vnd.android.package-archive" : "text/plain",
                        (published ? "stand-in package " + path : "not found").getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith(ROOT + "/upload/")) {
                byte[] file;
                String type;
                synchronized (uploads) {
                    file = uploads.get(path);
                    type = uploadTypes.get(path);
                }
                if (file == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, type, file);
                }
            } else if (path.equals(ROOT + "/fileupload")) {
                send(ex, 200, "application/json;charset=utf-8", upload(ex).getBytes(StandardCharsets.UTF_8));
            } else {
                Req r = new Req(path, query(ex.getRequestURI().getRawQuery()), store);
                Handler h = routes.get(path);
                Reply reply;
                synchronized (store) {
                    try {
                        reply = h == null ? fail("接口不存在：" + path) : h.handle(r);
                    } catch (Answer a) {
                        reply = a.reply;
                    } catch (Exception e) {
                        e.printStackTrace();
                        reply = fail("服务器错误：" + e);
                    }
                }
                send(ex, 200, "application/json;charset=utf-8", envelope(reply).getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // A connection a request; a kept-alive one that the JDK server drops now and then stalls the client's call.
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(code, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> p = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                p.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return p;
    }

    private static String envelope(Reply reply) {
        JsonObject env = new JsonObject();
        env.addProperty("status", reply.status);
        env.addProperty("statusCode", "200");
        env.addProperty("message", reply.message);
        if (reply.data != null) {
            try {
                env.addProperty("data", Des3.encode(reply.data));
            } catch (Exception e) {
                env.addProperty("status", "fail");
                env.addProperty("message", "数据编码失败：" + e);
            }
        }
        if (reply.page != null) {
            env.add("page", reply.page);
        }
        return env.toString();
    }

    /** Keeps every part of the multipart body and answers one URL per file, in order. */
    private String upload(HttpExchange ex) throws IOException {
        JsonArray urls = new JsonArray();
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        int at = ct == null ? -1 : ct.indexOf("boundary=");
        if (at >= 0) {
            String boundary = "--" + ct.substring(at + 9).split(";")[0].replace("\"", "").trim();
            // ISO-8859-1 maps each byte to one char, so offsets in the text are offsets in the body.
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.ISO_8859_1);
            int from = body.indexOf(boundary);
            while (from >= 0) {
                int headStart = from + boundary.length() + 2;
                int headEnd = body.indexOf("\r\n\r\n", headStart);
                int next = body.indexOf("\r\n" + boundary, headEnd < 0 ? headStart : headEnd);
                if (headEnd < 0 || next < 0) {
                    break;
                }
                String head = body.substring(headStart, headEnd);
                int fn = head.indexOf("filename=\"");
                if (fn >= 0) {
                    String name = head.substring(fn + 10, head.indexOf('"', fn + 10));
                    String ext = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')).toLowerCase() : ".png";
                    String type = "application/octet-stream";
                    for (String line : head.split("\r\n")) {
                        if (line.toLowerCase().startsWith("content-type:")) {
                            type = line.substring(13).trim();
                        }
                    }
                    synchronized (uploads) {
                        String path = ROOT + "/upload/" + (uploads.size() + 1) + ext;
                        uploads.put(path, body.substring(headEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1));
                        uploadTypes.put(path, type);
                        urls.add(baseUrl + path);
                    }
                }
                from = next + 2;
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("url", urls);
        return reply.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        return buf.toByteArray();
    }

    // ---- app-level endpoints

    /** VERSIONINFO: appOsType, status, pageIndex, pageSize; newest first. */
    private Reply versionList(Req r) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject v : store.table("versions")) {
            if ((!r.has("appOsType") || r.num("appOsType", 0) == MallStore.i(v, "appOsType"))
                    && (!r.has("status") || r.num("status", 0) == MallStore.i(v, "status"))) {
                out.add(0, v);
            }
        }
        return page(r, out);
    }

    // ---- replies

    static final class Reply {
        final String status;
        final String message;
        final String data;
        JsonObject page;

        Reply(String status, String message, String data) {
            this.status = status;
            this.message = message;
            this.data = data;
        }
    }

    /** Thrown by a handler to answer at once (an error, or a session that is not live). */
    static final class Answer extends RuntimeException {
        final Reply reply;

        Answer(Reply reply) {
            super(reply.message, null, false, false);
            this.reply = reply;
        }
    }

    /** Success; data is a JsonElement (sent as its JSON), a plain value (sent as its text) or null. */
    static Reply ok(Object data) {
        return ok(data, "操作成功");
    }

    static Reply ok(Object data, String message) {
        return new Reply("success", message, data == null ? null
                : data instanceof JsonElement ? data.toString() : String.valueOf(data));
    }

    static Reply fail(String message) {
        return new Reply("fail", message, null);
    }

    static Answer error(String message) {
        return new Answer(fail(message));
    }

    /** One page (pageIndex from 1, pageSize) of the rows, with page{hasNext, totalCount}. */
    static Reply page(Req r, List<JsonObject> rows) {
        int size = r.num("pageSize", 20);
        if (size <= 0) {
            size = 20;
        }
        long from = (long) (Math.max(1, r.num("pageIndex", 1)) - 1) * size;
        long to = Math.min(rows.size(), from + size);
        JsonArray data = new JsonArray();
        for (long k = from; k < to; k++) {
            data.add(rows.get((int) k));
        }
        Reply reply = ok(data);
        reply.page = new JsonObject();
        reply.page.addProperty("hasNext", to < rows.size());
        reply.page.addProperty("totalCount", rows.size());
        return reply;
    }

    /** A request's decoded query parameters. */
    static final class Req {
        final String path;
        final Map<String, String> p;
        private final MallStore store;

        Req(String path, Map<String, String> p, MallStore store) {
            this.path = path;
            this.p = p;
            this.store = store;
        }

        boolean has(String k) {
            return p.get(k) != null && !p.get(k).trim().isEmpty();
        }

        String str(String k) {
            return has(k) ? p.get(k).trim() : null;
        }

        /** The value, or an error answer with the message when it is missing. */
        String need(String k, String message) {
            if (!has(k)) {
                throw error(message);
            }
            return str(k);
        }

        int num(String k, int def) {
            try {
                return has(k) ? (int) Double.parseDouble(str(k)) : def;
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double dbl(String k, double def) {
            try {
                return has(k) ? Double.parseDouble(str(k)) : def;
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The signed-in user; answers "login" (or "black") when the session is not live. */
        JsonObject user() {
            JsonObject u = store.sessionUser(str("sessionId"), str("token"));
            if (u == null) {
                throw new Answer(new Reply("login", "登录已失效，请重新登录", null));
            }
            if (MallStore.i(u, "black") == 1) {
                throw new Answer(new Reply("black", "您已经被拉黑，请联系管理员", null));
            }
            return u;
        }

        /** The signed-in user, or null when the request carries no session at all. */
        JsonObject optUser() {
            return has("sessionId") ? user() : null;
        }
    }
}
