/*
 * Stand-in for the P2P engine's tracker server (the engine's config.announce, "http://127.0.0.1:18092/v1" by default,
 * set by the system property alravo.announce), for tests and the README's start command. Plain Java
 * (com.sun.net.httpserver): `java stubs/java/tracker/TrackerServer.java [port]` (default 18092; binds 127.0.0.1;
 * port 0 picks a free one). POST {base}/channel records the node's announce (its JSON body) and answers an empty
 * peer list; POST {base}/channel/{channel}/node/{id}/peers answers no peers; .../stats records the report. It hands
 * out no peer id or signal server, so the engine announces and then stays unconnected (its loads go over HTTP).
 */
package tracker;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class TrackerServer {
    private final HttpServer server;
    /** The body of each channel request (announce) received, in order. */
    public final BlockingQueue<String> announces = new LinkedBlockingQueue<>();
    /** The body of each stats report received. */
    public final BlockingQueue<String> stats = new LinkedBlockingQueue<>();

    public TrackerServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws Exception {
        TrackerServer s = new TrackerServer(args.length > 0 ? Integer.parseInt(args[0]) : 18092);
        System.out.println("TrackerServer port " + s.port());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (!"POST".equals(ex.getRequestMethod())) {
            answer(ex, 405, "{}");
        } else if (path.endsWith("/channel")) {
            announces.add(body);
            answer(ex, 200, "{\"data\":{\"peers\":[]}}");
        } else if (path.endsWith("/peers")) {
            answer(ex, 200, "{\"data\":{\"peers\":[]}}");
        } else if (path.endsWith("/stats")) {
            stats.add(body);
            answer(ex, 200, "{}");
        } else {
            answer(ex, 404, "{}");
        }
    }

    private static void answer(HttpExchange ex, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
