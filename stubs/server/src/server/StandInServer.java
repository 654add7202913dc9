/*
 * Stand-in for the app's backend (demoapi.php), its file downloads and the map geocoder: a small
 * JDK-only program that keeps its data in memory and does the work the requests ask for.
 * Port 8080 (setting server.port): /demoapi.php?apiName=NAME&sID=SESSION, form-encoded POST,
 * answers {"status":"1","res":...}; /files/NAME serves uploaded images and the update apk.
 * Both listen on 127.0.0.1 (setting server.host). Port 80 (setting geo.port): /geocoder?location=lat,lng&output=xml, see GeoApi.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class StandInServer {

    /** One backend call: its form and query parameters, its session and the caller. */
    public static class Call {
        public final Map<String, String> params;
        public final String sid;
        public final Map<String, Object> user;

        Call(Map<String, String> params, String sid, Map<String, Object> user) {
            this.params = params;
            this.sid = sid;
            this.user = user;
        }

        public String param(String name) {
            return params.get(name);
        }

        public String param(String name, String fallback) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? fallback : value;
        }

        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(params.get(name).trim());
            } catch (RuntimeException e) {
                return fallback;
            }
        }

        public String userId() {
            return user == null ? null : (String) user.get("uid");
        }
    }

    /** An api: answers a call with Reply.ok(res) or Reply.fail(status). */
    public interface Api {
        Reply call(Call call) throws Exception;
    }

    /** The envelope {"status":..., "res":..., extra top-level fields}. */
    public static class Reply {
        final Map<String, Object> body = new LinkedHashMap<>();

        public static Reply status(String status, Object res) {
            Reply reply = new Reply();
            reply.body.put("status", status);
            reply.body.put("res", res == null ? "" : res);
            return reply;
        }

        public static Reply ok(Object res) {
            return status("1", res);
        }

        public static Reply fail(String status) {
            return status(status, "");
        }

        public Reply with(String key, Object value) {
            body.put(key, value);
            return this;
        }
    }

    private static final Map<String, Api> APIS = new HashMap<>();
    private static final Map<String, Boolean> OPEN = new HashMap<>();

    /** Registers an api; an api that is not open answers "Not Login" to an unknown session. */
    public static void api(String name, boolean open, Api api) {
        APIS.put(name, api);
        OPEN.put(name, open);
    }

    /** Writes a line to standard output and to the log file (setting server.log), where SMS codes go. */
    public static synchronized void log(String line) {
        System.out.println("[stand-in] " + line);
        System.out.flush();
        String file = System.getProperty("server.log");
        if (file != null) {
            try (java.io.FileWriter out = new java.io.FileWriter(file, StandardCharsets.UTF_8, true)) {
                out.write(line + "\n");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void main(String[] args) throws IOException {
        AccountApi.register();
        GroupApi.register();
        PostApi.register();
        ManageApi.register();
        PartyApi.register();
        ProfileApi.register();
        ChatApi.register();
        String host = System.getProperty("server.host", "127.0.0.1");
        int port = Integer.getInteger("server.port", 8080);
        HttpServer http = HttpServer.create(new InetSocketAddress(host, port), 64);
        http.createContext("/demoapi.php", StandInServer::serveApi);
        http.createContext("/files/", StandInServer::serveFile);
        ChatApi.routes(http);
        http.setExecutor(Executors.newFixedThreadPool(8));
        http.start();
        int geoPort = Integer.getInteger("geo.port", 80);
        HttpServer geo = HttpServer.create(new InetSocketAddress(host, geoPort), 16);
        geo.createContext("/geocoder", GeoApi::serve);
        geo.start();
        log("listening on " + host + ":" + port + " and " + host + ":" + geoPort);
    }

    static Map<String, String> form(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void serveApi(HttpExchange exchange) throws IOException {
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        Map<String, String> params = new LinkedHashMap<>(query);
        params.putAll(form(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
        String name = query.get("apiName");
        String sid = query.get("sID");
        Api api = APIS.get(name);
        Reply reply;
        try {
            Map<String, Object> user = Store.sessionUser(sid);
            if (api == null) {
                reply = Reply.fail("err-unknown");
            } else if (user == null && !OPEN.get(name)) {
                reply = Reply.fail("Not Login");
            } else {
                reply = api.call(new Call(params, sid, user));
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.fail("err-unknown");
        }
        String body = Json.write(reply.body);
        log(name + " " + params.keySet() + " -> " + (body.length() > 200 ? body.substring(0, 200) + "..." : body));
        send(exchange, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void serveFile(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        byte[] data = Store.file(name);
        if (data == null) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, name.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/jpeg", data);
        }
    }

    static void send(HttpExchange exchange, int code, String type, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }
}
