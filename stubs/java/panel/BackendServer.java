/*
 * Stand-in for the app's own backend, for tests and the README's start command: the config JSON (its URLs point back
 * at this server, its DNS list at the panel stand-in), code login, device activation and its playlists, MAC-key login,
 * QR login (generate, the phone's form, status) and the public-IP check. Plain Java (com.sun.net.httpserver):
 * `java stubs/java/panel/BackendServer.java [dataDir] [panelUrl] [port]` (defaults stubs/backend-data,
 * http://127.0.0.1:8099, 8098; binds 127.0.0.1). Answers are computed from the request and the data folder's
 * devices.json (activation codes / MAC keys with their status and panel account). The code's fixed IP-check host is
 * reached through the setting app.host.<host> (see app/network/HostSettingInterceptor).
 */
package panel;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    private final Path data;
    private final String panelUrl;
    private final Map<String, Map<String, Object>> qrSessions = new ConcurrentHashMap<>();
    private HttpServer server;

    public BackendServer(Path data, String panelUrl) { this.data = data; this.panelUrl = panelUrl; }

    public static void main(String[] args) throws Exception {
        BackendServer b = new BackendServer(Paths.get(args.length > 0 ? args[0] : "stubs/backend-data"),
                args.length > 1 ? args[1] : "http://127.0.0.1:8099");
        System.out.println("BackendServer port " + b.start(args.length > 2 ? Integer.parseInt(args[2]) : 8098));
    }

    /** Starts on 127.0.0.1 and returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ex -> {
            try { handle(ex); } catch (Exception e) { send(ex, 500, String.valueOf(e)); }
        });
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() { if (server != null) server.stop(0); }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = form(ex);
        String base = "http://" + ex.getRequestHeaders().getFirst("Host");
        Map<String, Object> out = new LinkedHashMap<>();
        if (path.equals("/config.json")) {
            out.put("onlineLogin", base + "/login");
            out.put("onlineRegister", base + "/login");
            out.put("verifyDevice", base + "/verify");
            out.put("checkDeviceCode", base + "/verify");
            out.put("playlist", base + "/playlist");
            out.put("mackey", base + "/playlist");
            out.put("app_api_endpoint", base + "/code/");
            out.put("ioQrLoginBaseUrl", base + "/qr");
            out.put("ioQrLoginFormBaseUrl", base + "/qr/form/");
            out.put("dnsArray", List.of(dns()));
        } else if (path.startsWith("/ip")) { // the public-IP check (app.host.<its host> = base + "/ip")
            out.put("ip", ex.getRemoteAddress().getAddress().getHostAddress());
        } else if (path.equals("/verify")) {
            Map<String, Object> d = device(q);
            String status = d == null ? null : String.valueOf(d.get("status"));
            out.put("success", "Active".equals(status));
            if (!"Active".equals(status)) out.put("error", d == null ? "Code not found" : "Code is " + status);
        } else if (path.equals("/playlist")) {
            Map<String, Object> d = device(q);
            out.put("data", d == null || !"Active".equals(d.get("status")) ? List.of() : List.of(Map.of("playlist", playlist(d))));
        } else if (path.equals("/login")) { // a code login: the code's playlists
            Map<String, Object> d = device(q);
            Map<String, Object> x = new LinkedHashMap<>();
            if (d != null) { x.put("_id", d.get("code")); x.put("name", d.get("playlist_name")); x.put("username", d.get("username")); x.put("pwd", d.get("password")); x.put("url", panelUrl); }
            out.put("xstream", d == null ? List.of() : List.of(x));
            out.put("m3u", List.of());
        } else if (path.startsWith("/code/")) { // a reseller / login code: its DNS list
            out.put("dnsArray", device(Map.of("device_code", path.substring(6))) == null ? List.of() : List.of(dns()));
        } else if (path.equals("/qr/api/generate-qr")) {
            String id = UUID.randomUUID().toString();
            qrSessions.put(id, new LinkedHashMap<>());
            out.put("sessionId", id);
            out.put("expirySeconds", 300);
        } else if (path.startsWith("/qr/form/") && qrSessions.containsKey(path.substring(9))) { // the phone sends the account
            Map<String, Object> c = qrSessions.get(path.substring(9));
            c.putAll(q);
            c.putIfAbsent("url", panelUrl);
            out.put("success", true);
        } else if (path.startsWith("/qr/api/check-status/") && qrSessions.containsKey(path.substring(21))) {
            Map<String, Object> c = qrSessions.get(path.substring(21));
            out.put("status", c.isEmpty() ? "pending" : "success");
            if (!c.isEmpty()) out.put("credentials", c);
        } else {
            send(ex, 404, "not found");
            return;
        }
        send(ex, 200, PanelServer.Json.write(out));
    }

    private Map<String, Object> dns() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("dns_id", "1");
        m.put("dns_title", "Main");
        m.put("url", panelUrl);
        return m;
    }

    private Map<String, Object> playlist(Map<String, Object> d) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", d.getOrDefault("code", d.get("mac_key")));
        m.put("dns", panelUrl);
        m.put("playlist_name", d.get("playlist_name"));
        m.put("username", d.get("username"));
        m.put("password", d.get("password"));
        return m;
    }

    /** The devices.json entry whose activation code or MAC key the request names. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> device(Map<String, String> q) throws IOException {
        String code = q.getOrDefault("device_code", q.get("code")), key = q.get("mac_key");
        for (Object o : (List<Object>) PanelServer.Json.parse(Files.readString(data.resolve("devices.json")))) {
            Map<String, Object> d = (Map<String, Object>) o;
            if ((code != null && code.equals(d.get("code"))) || (key != null && key.equals(d.get("mac_key")))) return d;
        }
        return null;
    }

    /** The query and a POSTed form (url-encoded or multipart). */
    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> m = new LinkedHashMap<>();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String raw = (ex.getRequestURI().getRawQuery() == null ? "" : ex.getRequestURI().getRawQuery()) + (type.startsWith("multipart/") ? "" : "&" + body.trim());
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        Matcher p = Pattern.compile("name=\"([^\"]+)\"[^\\r\\n]*\\r?\\n(?:[^\\r\\n]+\\r?\\n)*\\r?\\n(.*?)\\r?\\n--", Pattern.DOTALL).matcher(body);
        while (type.startsWith("multipart/") && p.find()) m.put(p.group(1), p.group(2));
        return m;
    }

    private static void send(HttpExchange ex, int code, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(b); }
    }
}
