/*
 * Stand-in server: the data every area shares, in memory. Records are plain maps whose keys are
 * the field names the app reads; each api class keeps what only it needs in its own fields.
 */
package server;

import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class Store {
    /** Base of the addresses the server gives out for stored files (setting files.base). */
    public static final String FILES = System.getProperty("files.base", "http://localhost:8080/files/");

    public static final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>();
    public static final Map<String, String> userByPhone = new ConcurrentHashMap<>();
    /** Session id to user id. */
    public static final Map<String, String> sessions = new ConcurrentHashMap<>();
    public static final Map<String, Map<String, Object>> groups = new ConcurrentHashMap<>();
    /** Group id to (user id to membership: role "owner", "manager", "member" or "blocked", and rights). */
    public static final Map<String, Map<String, Map<String, Object>>> members = new ConcurrentHashMap<>();
    private static final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private static final AtomicInteger ids = new AtomicInteger(1000);

    public static String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    public static synchronized String newSession(String uid) {
        String sid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sid, uid);
        return sid;
    }

    public static Map<String, Object> sessionUser(String sid) {
        String uid = sid == null ? null : sessions.get(sid);
        return uid == null ? null : users.get(uid);
    }

    public static Map<String, Object> user(String uid) {
        return uid == null ? null : users.get(uid);
    }

    public static Map<String, Object> group(String gid) {
        return gid == null ? null : groups.get(gid);
    }

    /** The caller's membership of a group, or null. */
    public static Map<String, Object> membership(String gid, String uid) {
        Map<String, Map<String, Object>> of = members.get(gid);
        return of == null || uid == null ? null : of.get(uid);
    }

    public static String role(String gid, String uid) {
        Map<String, Object> m = membership(gid, uid);
        return m == null ? null : (String) m.get("role");
    }

    /** The six rights a manager can hold; an owner holds all ("1"), a member none ("0"). */
    public static final String[] LIMITS = {"group_party_limit", "group_abstract_limit", "group_avatar_limit",
            "group_news_limit", "group_name_limit", "group_user_limit"};

    /** Makes a user a member of a group (the record is the relation getNexus answers with, plus role). */
    public static Map<String, Object> join(String gid, String uid, String role) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("role", role);
        m.put("nexus_id", nextId());
        m.put("group_id", gid);
        m.put("user_id", uid);
        m.put("nexus_date", String.valueOf(System.currentTimeMillis() / 1000));
        for (String limit : LIMITS) {
            m.put(limit, "owner".equals(role) ? "1" : "0");
        }
        members.computeIfAbsent(gid, k -> new ConcurrentHashMap<>()).put(uid, m);
        return m;
    }

    public static byte[] file(String name) {
        return files.get(name);
    }

    public static String putFile(String name, byte[] data) {
        files.put(name, data);
        return FILES + name;
    }

    /** Stores a Base64-encoded image as sent by the app and returns its address. */
    public static String putImage(String base64) {
        if (base64 == null || base64.isEmpty()) {
            return "";
        }
        byte[] data = Base64.getMimeDecoder().decode(base64);
        return putFile("img" + nextId() + ".jpg", data);
    }
}
