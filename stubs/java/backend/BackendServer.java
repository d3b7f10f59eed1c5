package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The replacement of the app's backend, on 127.0.0.1 (port 18733, or the system property
 * backend.port):
 * POST /api/ the app's envelope (see {@link Api}); POST /upload/ a multipart "image" part ->
 * {"upload_list":[url]}; GET /files/&lt;name&gt; an uploaded file; GET /pages/&lt;name&gt;.html a
 * config page; POST /notify/pay {"order_sn"} the payment provider's notification; POST
 * /admin/&lt;action&gt; the admin entry ({@link AdminApi}). Replies are {"code","msg","data"}.
 * Each start() begins from the seed data again. A module is a class whose init() seeds its data
 * and registers its codes; it is listed in MODULES.
 */
public final class BackendServer {
    private static final Runnable[] MODULES = {
            UtilsApi::init, MemberApi::init, HireApi::init, ConfigApi::init, NoticeApi::init, AdminApi::init, HomeApi::init,
            OrderApi::init,
    };
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern FILE_NAME = Pattern.compile("[A-Za-z0-9_-]+\\.[A-Za-z0-9]{1,5}");

    private static HttpServer server;
    static File filesDir;

    private BackendServer() {
    }

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        reset();
        filesDir = Files.createTempDirectory("backend-files").toFile();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("backend.port", 18733)), 0);
        server.createContext("/api/", post(ex -> Api.dispatch(body(ex), origin(ex))));
        server.createContext("/upload/", post(BackendServer::upload));
        server.createContext("/notify/pay", post(ex -> call(() -> {
            Payments.notifyPaid(Store.str(JsonParser.parseString(body(ex)).getAsJsonObject(), "order_sn"));
            return null;
        })));
        server.createContext("/admin/", post(ex -> call(() -> AdminApi.call(
                ex.getRequestURI().getPath().substring("/admin/".length()), JsonParser.parseString(body(ex)).getAsJsonObject()))));
        server.createContext("/files/", guarded(ex -> {
            String name = ex.getRequestURI().getPath().substring("/files/".length());
            File file = new File(filesDir, name);
            if (!FILE_NAME.matcher(name).matches() || !file.isFile()) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                String type = URLConnection.guessContentTypeFromName(name);
                send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file.toPath()));
            }
        }));
        server.createContext("/pages/", guarded(ex -> {
            String name = ex.getRequestURI().getPath().substring("/pages/".length()).replaceFirst("\\.html$", "");
            String html;
            synchronized (Store.LOCK) {
                html = ConfigApi.page(name);
            }
            send(ex, html == null ? 404 : 200, "text/html; charset=utf-8",
                    (html == null ? "not found" : html).getBytes(StandardCharsets.UTF_8));
        }));
        server.start();
    }

    /**
     * Puts the state back to the seed data, as a fresh start does, without closing the port.
     */
    public static void reset() {
        synchronized (Store.LOCK) {
            Store.reset();
            Api.clear();
            for (Runnable module : MODULES) {
                module.run();
            }
        }
    }

    public static synchronized void stop() {
        if (server == null) {
            return;
        }
        server.stop(0);
        server = null;
        File[] files = filesDir.listFiles();
        for (File f : files == null ? new File[0] : files) {
            f.delete();
        }
        filesDir.delete();
    }

    /**
     * The port the server listens on (the configured one while stopped).
     */
    public static synchronized int port() {
        return server != null ? server.getAddress().getPort() : Integer.getInteger("backend.port", 18733);
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("[backend] listening on http://127.0.0.1:" + port() + "/");
    }

    private interface Action {
        Object run() throws Exception;
    }

    /**
     * Runs a non-API action under the state lock and wraps its result as a reply.
     */
    private static String call(Action action) {
        try {
            synchronized (Store.LOCK) {
                return Api.reply(0, "", Api.toData(action.run()));
            }
        } catch (ApiError e) {
            return Api.reply(e.code, e.getMessage(), null);
        } catch (Exception e) {
            return Api.reply(ApiError.BAD_REQUEST, "请求格式错误", null);
        }
    }

    /**
     * Stores the multipart part "image" under a new name and replies its url.
     */
    private static String upload(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher m = BOUNDARY.matcher(type == null ? "" : type);
        byte[] body = readAll(ex.getRequestBody());
        byte[] delimiter = ("\r\n--" + (m.find() ? m.group(1) : UUID.randomUUID())).getBytes(StandardCharsets.ISO_8859_1);
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        for (int at = indexOf(data, delimiter, 0); at >= 0; ) {
            int headersStart = at + delimiter.length + 2;
            int headersEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = headersEnd < 0 ? -1 : indexOf(data, delimiter, headersEnd + 4);
            if (next < 0) {
                break;
            }
            String headers = new String(data, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            if (headers.contains("name=\"image\"")) {
                Matcher fn = Pattern.compile("filename=\"[^\"]*?\\.([A-Za-z0-9]{1,5})\"").matcher(headers);
                String name = UUID.randomUUID().toString().replace("-", "") + "." + (fn.find() ? fn.group(1).toLowerCase() : "bin");
                Files.write(new File(filesDir, name).toPath(), Arrays.copyOfRange(data, headersEnd + 4, next));
                JsonObject out = new JsonObject();
                JsonArray list = new JsonArray();
                list.add(origin(ex) + "/files/" + name);
                out.add("upload_list", list);
                return Api.reply(0, "", out);
            }
            at = next;
        }
        return Api.reply(1, "请选择图片", null);
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private interface Replier {
        String answer(HttpExchange ex) throws IOException;
    }

    /**
     * A POST-only endpoint replying the JSON text the replier computes.
     */
    private static HttpHandler post(Replier replier) {
        return guarded(ex -> {
            if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 405, "text/plain", "method not allowed".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", replier.answer(ex).getBytes(StandardCharsets.UTF_8));
            }
        });
    }

    private static HttpHandler guarded(HttpHandler handler) {
        return ex -> {
            try {
                handler.handle(ex);
            } catch (RuntimeException | IOException e) {
                e.printStackTrace();
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                ex.close();
            }
        };
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String body(HttpExchange ex) throws IOException {
        return new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static String origin(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (host == null ? "127.0.0.1:" + port() : host);
    }
}
