// Part of the backend replacement (stubs/server): stands for the app's server, which can't be had.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.ConcurrentHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Replacement of the app's backend, which can't be had: a small HTTP server on this machine that
 * answers the app's Apiservice paths in the {"code", "msg", "data"} envelope, with its state in
 * memory, seeded from stubs/server/data.json. Each domain registers its routes from its own class.
 * Tests start it in the same JVM; {@link #main} starts it alone.
 */
public class Backend {

    /** A route's work: returns the reply's data, or a {@link Reply} to also set the message. */
    public interface Handler {
        Object handle(Req req) throws IOException;
    }

    /** A data value with its message. */
    public static class Reply {
        final Object data;
        final String msg;

        public Reply(Object data, String msg) {
            this.data = data;
            this.msg = msg;
        }
    }

    /** A refused request: its code and message go back in the envelope (100 = not logged in). */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public Fail(String msg) {
            this(400, msg);
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final HttpServer http;
    public Db db;
    public Catalog catalog;
    public Addresses addresses;
    public ServiceOrders serviceOrders;
    public RepairOrders repairOrders;
    public Wallet wallet;
    public Shop shop;
    public Upload upload;

    private Backend(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        reset();
        http.start();
    }

    /** Drops all state and seeds it again from the data file. */
    public synchronized void reset() throws IOException {
        routes.clear();
        db = new Db(seed());
        upload = new Upload(this);
        new Accounts(this);
        catalog = new Catalog(this);
        addresses = new Addresses(this);
        serviceOrders = new ServiceOrders(this);
        repairOrders = new RepairOrders(this);
        new Notices(this);
        wallet = new Wallet(this);
        shop = new Shop(this);
        new WeChat(this);
    }

    /** Starts a server on the loopback address; port 0 takes a free one. */
    public static Backend start(int port) throws IOException {
        return new Backend(port);
    }

    public static void main(String[] args) throws IOException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("backend replacement listening on " + backend.url());
    }

    /** The base URL the app's setting must name, ending in "/". */
    public String url() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    /** Registers a route for a path such as "api/Login/login"; any HTTP method reaches it. */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    static JsonObject seed() throws IOException {
        File file = new File("stubs/server/data.json");
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Req req = new Req(this, exchange);
            Handler handler = routes.get(req.path);
            if (handler == null) {
                send(exchange, 404, "text/plain", ("no route " + req.path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, Object> envelope = new LinkedHashMap<>();
            try {
                Object data;
                String msg = "操作成功";
                synchronized (this) {
                    data = handler.handle(req);
                }
                if (data instanceof Reply) {
                    msg = ((Reply) data).msg;
                    data = ((Reply) data).data;
                }
                if (data instanceof byte[]) {
                    send(exchange, 200, req.contentType, (byte[]) data);
                    return;
                }
                envelope.put("code", 200);
                envelope.put("msg", msg);
                envelope.put("data", data);
            } catch (Fail fail) {
                envelope.put("code", fail.code);
                envelope.put("msg", fail.getMessage());
                envelope.put("data", null);
            }
            System.out.println("[backend] " + req.method + " " + req.path + " " + req.params + " -> " + envelope.get("code"));
            send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }

    /** One request: its path (without the leading "/"), query and form fields, body and user. */
    public static class Req {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        /** The fields of a form body alone, where a secret such as a pay password is read. */
        private final Map<String, String> form = new LinkedHashMap<>();
        public final byte[] body;
        final String token;
        private final Backend backend;
        /** Content type of a byte[] reply. */
        public String contentType = "application/octet-stream";

        Req(Backend backend, HttpExchange exchange) throws IOException {
            this.backend = backend;
            method = exchange.getRequestMethod();
            path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), "UTF-8").substring(1);
            parse(exchange.getRequestURI().getRawQuery(), params);
            body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8), form);
                params.putAll(form);
            }
            String header = exchange.getRequestHeaders().getFirst("token");
            token = header != null && !header.isEmpty() ? header : params.get("token");
        }

        private static void parse(String query, Map<String, String> into) throws IOException {
            if (query == null || query.isEmpty()) {
                return;
            }
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }

        /** A field, "" when absent. */
        public String p(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        /** A field of the form body, "" when absent or sent in the URL's query. */
        public String form(String name) {
            String value = form.get(name);
            return value == null ? "" : value;
        }

        /** A numeric field, the fallback when absent or blank. */
        public int i(String name, int fallback) {
            String value = p(name).trim();
            return value.isEmpty() ? fallback : (int) Double.parseDouble(value);
        }

        /** A field that must be filled, else the request is refused with the message. */
        public String need(String name, String msg) {
            String value = p(name).trim();
            if (value.isEmpty()) {
                throw new Fail(msg);
            }
            return value;
        }

        /** The logged-in user, or code 100. */
        public Db.User user() {
            Db.User user = token == null ? null : backend.db.byToken(token);
            if (user == null) {
                throw new Fail(100, "请先登录");
            }
            return user;
        }

        /** Page number (from 1) and page size of a paged list. */
        public <T> java.util.List<T> page(java.util.List<T> all) {
            int size = i("page_size", 10);
            int page = Math.max(1, i("page", 1));
            int from = Math.min(all.size(), (page - 1) * size);
            return new java.util.ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
        }
    }
}
