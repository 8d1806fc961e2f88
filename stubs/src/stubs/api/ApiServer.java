// Stand-in for the app's API server, which can't be had: a small HTTP server (the JDK's HttpServer)
// that answers every link of API_LINKS from the data in its Store and serves the uploaded files.
package stubs.api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApiServer {

    private static ApiServer running;

    private final Store store = new Store();
    private final String prefix;
    private final HttpServer server;
    private final ExecutorService pool;

    /** Starts the server once per JVM where the system property "api.base_url" points; later calls return it. */
    public static synchronized ApiServer start() {
        if (running == null) running = new ApiServer(System.getProperty("api.base_url", "http://127.0.0.1:8089/"));
        return running;
    }

    private ApiServer(String baseUrl) {
        URI uri = URI.create(baseUrl);
        String path = uri.getPath() == null || uri.getPath().isEmpty() ? "/" : uri.getPath();
        prefix = path.endsWith("/") ? path : path + "/";
        try {
            server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort() == -1 ? 80 : uri.getPort()), 0);
        } catch (IOException e) {
            throw new UncheckedIOException("cannot listen at " + baseUrl, e);
        }
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext(prefix, this::handle);
        server.start();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
        synchronized (ApiServer.class) {
            if (running == this) running = null;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String full = ex.getRequestURI().getPath();
            String path = full.startsWith(prefix) ? full.substring(prefix.length()) : "";
            if (path.startsWith("api/")) {
                api(ex, path.substring(4));
            } else if (path.startsWith("uploads/") && "GET".equals(ex.getRequestMethod())) {
                byte[] data = store.file(path);
                if (data == null) send(ex, 404, "text/plain; charset=utf-8", bytes("Not found"));
                else send(ex, 200, contentType(path), data);
            } else {
                send(ex, 404, "text/plain; charset=utf-8", bytes("Not found"));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain; charset=utf-8", bytes("Server error: " + e));
        } finally {
            ex.close();
        }
    }

    /** Reads the JSON body, lets the Store answer it and sends the answer back as JSON. */
    private void api(HttpExchange ex, String name) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
        }
        String body = new String(buf.toByteArray(), StandardCharsets.UTF_8).trim();
        JSONObject request;
        try {
            request = new JSONObject(body.isEmpty() ? "{}" : body);
        } catch (JSONException e) {
            send(ex, 400, "application/json; charset=utf-8", bytes("{\"code\":\"201\",\"msg\":\"Bad JSON\"}"));
            return;
        }
        String answer = store.handle(name, request);
        if (answer == null) send(ex, 404, "text/plain; charset=utf-8", bytes("Not found"));
        else send(ex, 200, "application/json; charset=utf-8", bytes(answer));
    }

    private static String contentType(String name) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) return "image/jpeg";
        String guess = URLConnection.guessContentTypeFromName(name);
        return guess == null ? "application/octet-stream" : guess;
    }

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }
}
