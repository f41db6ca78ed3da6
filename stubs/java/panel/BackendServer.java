/*
 * Stand-in for the app's own backend, for tests and the README's start command: the config JSON (its URLs point back
 * at this server, its DNS list at the panel stand-in), code login, device activation and its playlists, MAC-key login,
 * QR login (generate, the phone's form, status), the cloud account and media-user logins, the user's profiles and
 * the public-IP check. Plain Java (com.sun.net.httpserver):
 * `panel.BackendServer.main`: [dataDir] [panelUrl] [port] (defaults stubs/backend-data,
 * http://127.0.0.1:8099, 8098; binds 127.0.0.1). Answers are computed from the request and the data folder's
 * devices.json (activation codes / MAC keys with their status and panel account) and cloud_users.json; the config also
 * carries the VPN list (vpn.json; each server's OpenVPN config served here) and announcements.json. The code's fixed IP-check host is
 * reached through the setting app.host.<host> (see app/network/HostSettingInterceptor).
 * The config is also served at the path of the app's own config address (its host pointed here the same way); it takes
 * config.json's settings (a value starting with "/" names a page of the data folder served here).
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

    @SuppressWarnings("unchecked")
    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = form(ex);
        String base = "http://" + ex.getRequestHeaders().getFirst("Host");
        Map<String, Object> out = new LinkedHashMap<>();
        if (path.equals("/config.json") || path.equals("/player/rb/v1.json")) { // the app's config (at its address's path too)
            // the data's settings (config.json; a value starting with "/" is a page on this server), then the URLs of this server
            for (Map.Entry<String, Object> e : ((Map<String, Object>) PanelServer.Json.parse(Files.readString(data.resolve("config.json")))).entrySet())
                out.put(e.getKey(), e.getValue() instanceof String && ((String) e.getValue()).startsWith("/") ? base + e.getValue() : e.getValue());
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
            out.put("is_vpn_on", true);
            out.put("vpn", true);
            out.put("vpn_url", base + "/vpn");
            out.put("announceArray", PanelServer.Json.parse(Files.readString(data.resolve("announcements.json"))));
        } else if (path.matches("/[\\w-]+\\.html") && Files.isRegularFile(data.resolve(path.substring(1)))) { // a page the config names
            byte[] b = Files.readAllBytes(data.resolve(path.substring(1)));
            ex.getResponseHeaders().set("Content-Type", "text/html");
            ex.sendResponseHeaders(200, b.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(b); }
            return;
        } else if (path.startsWith("/ip")) { // the public-IP check (app.host.<its host> = base + "/ip")
            out.put("ip", ex.getRemoteAddress().getAddress().getHostAddress());
        } else if (path.equals("/verify")) {
            Map<String, Object> d = device(q);
            String status = d == null ? null : String.valueOf(d.get("status"));
            out.put("success", "Active".equals(status));
            if (!"Active".equals(status)) out.put("error", d == null ? "Code not found" : "Code is " + status);
        } else if (path.endsWith("/api/CheckDeviceCode")) { // the check before an activation (<checkDeviceCode>/api/CheckDeviceCode)
            Map<String, Object> d = device(q);
            String status = d == null ? "Not found" : String.valueOf(d.get("status"));
            // an active code: status 0 and a device new to it; else the status as a word (the client's error model)
            out.put("status", "Active".equals(status) ? (Object) 0 : status);
            out.put("message", d == null ? "Code not found" : "Code is " + status);
            if ("Active".equals(status)) out.put("is_fresh_device", 1);
        } else if (path.equals("/playlist")) {
            Map<String, Object> d = device(q);
            out.put("data", d == null || !"Active".equals(d.get("status")) ? List.of() : List.of(Map.of("playlist", playlist(d))));
        } else if (path.equals("/login")) { // a code login: the code's playlists
            Map<String, Object> d = device(q);
            Map<String, Object> x = new LinkedHashMap<>();
            if (d != null) { x.put("_id", d.get("code")); x.put("name", d.get("playlist_name")); x.put("username", d.get("username")); x.put("pwd", d.get("password")); x.put("url", panelUrl); }
            out.put("xstream", d == null ? List.of() : List.of(x));
            out.put("m3u", List.of());
        } else if (path.equals("/cloud/login")) { // the cloud account login (the SDK's purpleUserBaseUrl = base + "/cloud/")
            Map<String, Object> u = cloudUser(q.get("email"));
            if (u == null || !String.valueOf(u.get("password")).equals(q.get("password"))) { send(ex, 401, "{\"message\":\"Invalid email or password\"}"); return; }
            Map<String, Object> user = new LinkedHashMap<>(u);
            user.remove("password");
            out.put("message", "Logged in");
            out.put("data", Map.of("token", "token-" + u.get("user_id"), "user", user));
        } else if (path.equals("/media/login")) { // the media cloud's user login (userMediaDataBaseUrl = base + "/media/")
            Map<String, Object> u = cloudUser(q.get("username"));
            if (u == null || !String.valueOf(u.get("password")).equals(q.get("password"))) { send(ex, 401, "{\"message\":\"Invalid username or password\"}"); return; }
            out.put("access_token", "token-" + u.get("user_id"));
        } else if (path.equals("/media/profiles")) { // the profiles of the user whose token the request carries
            Map<String, Object> u = null;
            for (Object o : (List<Object>) PanelServer.Json.parse(Files.readString(data.resolve("cloud_users.json"))))
                if (("Bearer token-" + ((Map<String, Object>) o).get("user_id")).equals(ex.getRequestHeaders().getFirst("Authorization"))) u = (Map<String, Object>) o;
            if (u == null) { send(ex, 401, "{\"message\":\"Unauthorized\"}"); return; }
            List<Object> profiles = new java.util.ArrayList<>();
            for (Object p : (List<Object>) u.getOrDefault("profiles", List.of())) profiles.add(Map.of("profile", p));
            out.put("data", profiles);
        } else if (path.startsWith("/code/") && device(Map.of("device_code", path.substring(6))) != null) { // a reseller / login code: its config
            // (the DNS list) as the client reads it: a JSON string holding the config Base64-encoded four times
            String config = PanelServer.Json.write(Map.of("dnsArray", List.of(dns())));
            for (int i = 0; i < 4; i++) config = java.util.Base64.getEncoder().encodeToString(config.getBytes(StandardCharsets.UTF_8));
            send(ex, 200, PanelServer.Json.write(config));
            return;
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
        } else if (path.equals("/vpn")) { // the VPN servers, each config file on this server
            List<Map<String, Object>> files = new java.util.ArrayList<>();
            for (Map<String, Object> v : vpnServers()) {
                Map<String, Object> f = new LinkedHashMap<>(v);
                f.put("file", base + "/vpn/" + v.get("id") + ".ovpn");
                files.add(f);
            }
            out.put("files", files);
        } else if (path.startsWith("/vpn/") && path.endsWith(".ovpn")) { // a server's OpenVPN config (its tunnel on this machine)
            String id = path.substring(5, path.length() - 5);
            Map<String, Object> v = vpnServers().stream().filter(e -> id.equals(e.get("id"))).findFirst().orElse(null);
            if (v == null) { send(ex, 404, "not found"); return; }
            byte[] b = ("client\ndev tun\nproto udp\nremote " + ex.getLocalAddress().getAddress().getHostAddress() + " 1194\nauth-user-pass\n").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, b.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(b); }
            return;
        } else {
            send(ex, 404, "not found");
            return;
        }
        send(ex, 200, PanelServer.Json.write(out));
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> vpnServers() throws IOException {
        return (List<Map<String, Object>>) PanelServer.Json.parse(Files.readString(data.resolve("vpn.json")));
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

    @SuppressWarnings("unchecked")
    private Map<String, Object> cloudUser(String email) throws IOException {
        for (Object o : (List<Object>) PanelServer.Json.parse(Files.readString(data.resolve("cloud_users.json"))))
            if (((Map<String, Object>) o).get("email").equals(email)) return (Map<String, Object>) o;
        return null;
    }

    /** The query and a POSTed form (url-encoded, multipart or a JSON object). */
    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> m = new LinkedHashMap<>();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String raw = (ex.getRequestURI().getRawQuery() == null ? "" : ex.getRequestURI().getRawQuery()) + (type.startsWith("multipart/") || type.startsWith("application/json") ? "" : "&" + body.trim());
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        Matcher p = Pattern.compile("name=\"([^\"]+)\"[^\\r\\n]*\\r?\\n(?:[^\\r\\n]+\\r?\\n)*\\r?\\n(.*?)\\r?\\n--", Pattern.DOTALL).matcher(body);
        while (type.startsWith("multipart/") && p.find()) m.put(p.group(1), p.group(2));
        if (type.startsWith("application/json")) ((Map<?, ?>) PanelServer.Json.parse(body)).forEach((k, v) -> m.put(String.valueOf(k), String.valueOf(v)));
        return m;
    }

    private static void send(HttpExchange ex, int code, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(b); }
    }
}
