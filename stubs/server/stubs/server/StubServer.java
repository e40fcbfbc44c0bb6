// Stand-in for the app's backend (Global.BASE_URL): a small HTTP server on 127.0.0.1 that answers
// the Retrofit ApiService paths and the HttpRequest.post(name) names from an in-memory Db.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * Every call is a POST to /api/&lt;path&gt; with a JSON object body (upload/uploadFile is multipart).
 * Answers are always HTTP 200 with {"code":200,"msg":..,"data":..}; failures have another code
 * and the message the app shows. Uploaded files are served back by GET /files/&lt;name&gt;.
 */
public class StubServer {

    /** One path or name. The return value becomes "data", unless it is a {@link Reply}. */
    public interface Handler {
        Object handle(JsonObject req) throws Exception;
    }

    /** Thrown by a handler: the app gets code 500 and this message. */
    public static class Fail extends RuntimeException {
        public Fail(String msg) {
            super(msg);
        }
    }

    /** A success with its own message; "top" fields are added beside code/msg/data. */
    public static class Reply {
        final String msg;
        final JsonElement data;
        final JsonObject top;

        public Reply(String msg, JsonElement data, JsonObject top) {
            this.msg = msg;
            this.data = data;
            this.top = top;
        }
    }

    /** For HttpRequest execute(cb&lt;String&gt;): the text is both msg and data. */
    public static Reply msg(String msg) {
        return new Reply(msg, new com.google.gson.JsonPrimitive(msg), null);
    }

    public final Map<String, Handler> handlers = new HashMap<>();
    private final Db db;
    private final HttpServer http;

    private StubServer(Db db) throws IOException {
        this.db = db;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/api/", this::api);
        http.createContext("/files/", this::file);
        AccountApi.register(this);
        GoodsApi.register(this);
        OrderApi.register(this);
        MemberApi.register(this);
        TableApi.register(this);
        ReserveApi.register(this);
        StockApi.register(this);
        AgentApi.register(this);
        QueueApi.register(this);
        FileApi.register(this);
    }

    public static StubServer start(File seedJson) {
        try {
            StubServer s = new StubServer(Db.load(seedJson));
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void on(String path, Handler h) {
        handlers.put(path, h);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    public String fileUrl(String name) {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/files/" + name;
    }

    /** The live data; tests that change it while the app runs should hold its lock (synchronized (db)). */
    public Db db() {
        return db;
    }

    public void stop() {
        http.stop(0);
    }

    private void api(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/api/".length());
        JsonObject out = new JsonObject();
        try {
            Handler h = handlers.get(path);
            if (h == null) {
                throw new Fail("未知接口: " + path);
            }
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            JsonObject req = type != null && type.startsWith("multipart/") ? multipart(body, type) : json(body);
            Object result;
            synchronized (db) {
                result = h.handle(req);
            }
            Reply r = result instanceof Reply ? (Reply) result : new Reply("操作成功", J.tree(result), null);
            out.addProperty("code", 200);
            out.addProperty("msg", r.msg);
            if (r.data != null) {
                out.add("data", r.data);
            }
            if (r.top != null) {
                for (Map.Entry<String, JsonElement> e : r.top.entrySet()) {
                    if (!out.has(e.getKey())) {
                        out.add(e.getKey(), e.getValue());
                    }
                }
            }
        } catch (Fail e) {
            out.addProperty("code", 500);
            out.addProperty("msg", e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            out.addProperty("code", 500);
            out.addProperty("msg", "服务器错误: " + e);
        }
        send(ex, 200, "application/json;charset=UTF-8", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/files/".length());
        JsonObject f;
        synchronized (db) {
            f = db.one("file", "name", name);
        }
        if (f == null) {
            send(ex, 404, "text/plain", new byte[0]);
        } else {
            send(ex, 200, J.s(f, "contentType"), Base64.getDecoder().decode(J.s(f, "content")));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            bo.write(buf, 0, n);
        }
        return bo.toByteArray();
    }

    /** A JSON object body; the nested "condition"/"conditions" keys are also lifted to the top. */
    private static JsonObject json(byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        JsonElement e = text.isEmpty() ? null : new JsonParser().parse(text);
        JsonObject req = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        for (String k : new String[]{"condition", "conditions"}) {
            if (req.has(k) && req.get(k).isJsonObject()) {
                for (Map.Entry<String, JsonElement> c : req.getAsJsonObject(k).entrySet()) {
                    if (!req.has(c.getKey())) {
                        req.add(c.getKey(), c.getValue());
                    }
                }
            }
        }
        return req;
    }

    /** The first file part of a multipart body as {fileName, contentType, content (Base64)}. */
    private static JsonObject multipart(byte[] body, String type) {
        byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        String b = new String(boundary, StandardCharsets.ISO_8859_1);
        JsonObject req = new JsonObject();
        int start = raw.indexOf(b);
        while (start >= 0) {
            int headEnd = raw.indexOf("\r\n\r\n", start);
            int next = raw.indexOf("\r\n" + b, headEnd + 4);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = raw.substring(start, headEnd);
            int fn = head.indexOf("filename=\"");
            if (fn >= 0) {
                req.addProperty("fileName", head.substring(fn + 10, head.indexOf('"', fn + 10)));
                int ct = head.toLowerCase().indexOf("content-type:");
                req.addProperty("contentType", ct < 0 ? "application/octet-stream" : head.substring(ct + 13).split("\r\n")[0].trim());
                req.addProperty("content", Base64.getEncoder().encodeToString(raw.substring(headEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1)));
                break;
            }
            start = next + 2;
        }
        return req;
    }

    /** Standalone run: StubServer &lt;seed.json&gt;; prints the base URL and serves until killed. */
    public static void main(String[] args) {
        StubServer s = start(new File(args.length > 0 ? args[0] : "stubs/server/seed.json"));
        System.out.println(s.baseUrl());
    }
}
