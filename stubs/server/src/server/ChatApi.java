/*
 * Stand-in server: the chat relay the chat SDK stand-in (stubs/java/com/easemob) uses, and the backend's
 * getUserNameAvatar. The relay keeps each user's messages until that user's client acknowledges them:
 *   POST /chat/login user, pwd            -> {"status":"1","token":...}; pwd must be md5Hex(md5Hex(password))
 *   POST /chat/send  token, to, msgid, text, time -> {"status":"1"}; queues the message for "to"
 *   POST /chat/poll  token, after          -> {"status":"1","messages":[{seq,msgid,from,to,text,time}...]};
 *                                              drops the messages with seq <= after (received), answers the rest
 * A refusal answers {"status":"0","code":N,"message":...}.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Relays text between users through per-user message lists held in memory. send stamps each
 * message with the next global seq and appends it to the receiver's list. poll discards what the
 * client has acknowledged and returns everything still queued, so an unacknowledged message comes
 * back on every poll. The token from login maps to the user id, and send and poll refuse without
 * one. serve merges the query string with the form body, and it turns any thrown exception into
 * refusal code 500 inside an HTTP 200 reply.
 */
public class ChatApi {
    /** Relay session token to user id. */
    private static final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** User id to the messages waiting for that user. */
    private static final Map<String, List<Map<String, Object>>> queues = new ConcurrentHashMap<>();
    private static final AtomicLong seq = new AtomicLong();

    static void register() {
        StandInServer.api("getUserNameAvatar", false, call -> {
            Map<String, Object> user = Store.user(call.param("userId"));
            if (user == null) {
                return StandInServer.Reply.fail("2");
            }
            Map<String, Object> res = new LinkedHashMap<>();
            res.put("avatar", user.getOrDefault("avatar", ""));
            res.put("name", user.getOrDefault("user_name", ""));
            return StandInServer.Reply.ok(res);
        });
    }

    static void routes(HttpServer http) {
        http.createContext("/chat/login", exchange -> serve(exchange, ChatApi::login));
        http.createContext("/chat/send", exchange -> serve(exchange, ChatApi::send));
        http.createContext("/chat/poll", exchange -> serve(exchange, ChatApi::poll));
    }

    private interface Handler {
        Map<String, Object> handle(Map<String, String> params) throws Exception;
    }

    private static void serve(HttpExchange exchange, Handler handler) throws IOException {
        Map<String, String> params = StandInServer.form(exchange.getRequestURI().getRawQuery());
        params.putAll(StandInServer.form(new String(StandInServer.readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
        Map<String, Object> reply;
        try {
            reply = handler.handle(params);
        } catch (Exception e) {
            e.printStackTrace();
            reply = refuse(500, String.valueOf(e));
        }
        byte[] body = Json.write(reply).getBytes(StandardCharsets.UTF_8);
        StandInServer.send(exchange, 200, "application/json; charset=utf-8", body);
    }

    private static Map<String, Object> login(Map<String, String> params) throws Exception {
        Map<String, Object> user = Store.user(params.get("user"));
        if (user == null || !md5Hex(md5Hex(String.valueOf(user.get("password")))).equals(params.get("pwd"))) {
            StandInServer.log("chat/login " + params.get("user") + " -> refused");
            return refuse(1, "wrong user or password");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, params.get("user"));
        StandInServer.log("chat/login " + params.get("user") + " -> ok");
        Map<String, Object> reply = ok();
        reply.put("token", token);
        return reply;
    }

    private static Map<String, Object> send(Map<String, String> params) {
        String from = tokens.get(params.getOrDefault("token", ""));
        String to = params.get("to");
        if (from == null) {
            return refuse(2, "not logged in");
        }
        if (Store.user(to) == null) {
            return refuse(3, "no such user");
        }
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("seq", seq.incrementAndGet());
        message.put("msgid", params.getOrDefault("msgid", UUID.randomUUID().toString()));
        message.put("from", from);
        message.put("to", to);
        message.put("text", params.getOrDefault("text", ""));
        message.put("time", Long.parseLong(params.getOrDefault("time", String.valueOf(System.currentTimeMillis()))));
        List<Map<String, Object>> queue = queues.computeIfAbsent(to, k -> new ArrayList<>());
        synchronized (queue) {
            queue.add(message);
        }
        StandInServer.log("chat/send " + from + " -> " + to + ": " + message.get("text"));
        return ok();
    }

    private static Map<String, Object> poll(Map<String, String> params) {
        String user = tokens.get(params.getOrDefault("token", ""));
        if (user == null) {
            return refuse(2, "not logged in");
        }
        long after = Long.parseLong(params.getOrDefault("after", "0"));
        List<Map<String, Object>> queue = queues.computeIfAbsent(user, k -> new ArrayList<>());
        List<Map<String, Object>> waiting;
        synchronized (queue) {
            queue.removeIf(message -> (Long) message.get("seq") <= after);
            waiting = new ArrayList<>(queue);
        }
        Map<String, Object> reply = ok();
        reply.put("messages", waiting);
        return reply;
    }

    private static Map<String, Object> ok() {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", "1");
        return reply;
    }

    private static Map<String, Object> refuse(int code, String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", "0");
        reply.put("code", code);
        reply.put("message", message);
        return reply;
    }

    private static String md5Hex(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
