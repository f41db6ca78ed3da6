/*
 * Stand-in for the bandwidth-sharing SDK's server (com.talnevex.sdk.api.SdkApi), for tests and the README's
 * start command. Plain Java (com.sun.net.httpserver): `java stubs/java/massive/MassiveApiServer.java [port]`
 * (default 18091, the manifest's com.talnevex.sdk.api_url; binds 127.0.0.1; port 0 picks a free one).
 * GET /v1/config answers a node configuration for a request with a bearer token (401 without one), keyed by
 * the node's anonId; POST /v1/ping/{source} and /v1/telemetry/{id} record the node's pings and messages;
 * GET /v1/usage/node and /v1/usage/user answer no usage (the stand-in proxies nothing).
 */
package massive;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class MassiveApiServer {
    private final HttpServer server;
    /** anonId of each node that fetched its configuration, with the token it used. */
    public final Map<String, String> nodes = new ConcurrentHashMap<>();
    /** Each ping and telemetry message received, as "source body". */
    public final List<String> received = new CopyOnWriteArrayList<>();

    public MassiveApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/v1/config", this::config);
        server.createContext("/v1/ping/", ex -> record(ex, "{\"interval\":60}"));
        server.createContext("/v1/telemetry/", ex -> record(ex, "{}"));
        server.createContext("/v1/usage/", this::usage);
    }

    public int port() { return server.getAddress().getPort(); }

    public MassiveApiServer start() { server.start(); return this; }

    public void stop() { server.stop(0); }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new LinkedHashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static void send(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    private void config(HttpExchange ex) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
        String anonId = query(ex).getOrDefault("anonId", "");
        if (token.isEmpty() || anonId.isEmpty()) { send(ex, 401, "{\"error\":\"token and anonId required\"}"); return; }
        nodes.put(anonId, token);
        String ws = "ws://127.0.0.1:" + port() + "/proxy";
        send(ex, 200, "{\"description\":\"stand-in\",\"hashingKey\":\"" + Integer.toHexString(token.hashCode())
                + "\",\"partnerId\":\"partner\",\"productId\":\"product\",\"distId\":\"dist\",\"logoUrl\":null,"
                + "\"workers\":{\"proxy\":{\"name\":\"proxy\",\"data\":{\"endpoints\":{\"main\":\"" + ws
                + "\"},\"pingInterval\":30,\"origin\":null,\"session\":null}}}}");
    }

    private void record(HttpExchange ex, String answer) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        received.add(ex.getRequestURI().getPath() + " " + body);
        send(ex, 200, answer);
    }

    private void usage(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex);
        String who = q.getOrDefault("nodeId", q.getOrDefault("userId", ""));
        if (who.isEmpty()) { send(ex, 400, "{\"error\":\"nodeId or userId required\"}"); return; }
        send(ex, 200, "{\"entries\":[]}");
    }

    public static void main(String[] args) throws IOException {
        MassiveApiServer s = new MassiveApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 18091).start();
        System.out.println("MassiveApiServer port " + s.port());
    }
}
