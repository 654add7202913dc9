/*
 * Stand-in server: the profile apis (the "me" page's figures and switches, the settings fields,
 * password change, feedback, albums). Profile fields live on the user records the account apis
 * create (user_name, avatar, sex "1"/"2", address, slogan, interest ids, birthday); the switches
 * (chat_onoff, party_onoff) are further fields there, read with defaults. The counts the "me" page
 * shows are the likes, comments and relays the user's posts got (PostApi's records).
 * Each user's album has the user id as its album id, kept on the record as album_id.
 */
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ProfileApi {
    /** Feedback received: uid, content, date. */
    static final List<Map<String, Object>> opinions = Collections.synchronizedList(new ArrayList<>());
    /** Album id to its photos, oldest first. */
    static final Map<String, List<Map<String, Object>>> albums = new ConcurrentHashMap<>();

    static void register() {
        StandInServer.api("getUserData", false, call -> {
            Map<String, Object> u = call.user;
            albumId(u);
            Map<String, Object> res = new LinkedHashMap<>();
            res.put("avatar", field(u, "avatar", ""));
            res.put("name", field(u, "user_name", ""));
            res.put("support", count(call.userId(), "support_number"));
            res.put("comment", count(call.userId(), "comment_number"));
            res.put("relay", count(call.userId(), "relay_number"));
            res.put("chat", field(u, "chat_onoff", "1"));
            res.put("party", field(u, "party_onoff", "1"));
            return StandInServer.Reply.ok(res);
        });
        StandInServer.api("userOnOff", false, call -> {
            String item = call.param("item", "");
            String onOff = call.param("onOff", "");
            if (!onOff.equals("0") && !onOff.equals("1")) {
                return StandInServer.Reply.fail("2");
            }
            if (item.equals("1")) {
                call.user.put("chat_onoff", onOff);
            } else if (item.equals("2")) {
                call.user.put("party_onoff", onOff);
            } else {
                return StandInServer.Reply.fail("2");
            }
            return StandInServer.Reply.ok("");
        });
        StandInServer.api("getUserSetData", false, call -> {
            Map<String, Object> u = call.user;
            Map<String, Object> res = new LinkedHashMap<>();
            res.put("avatar", field(u, "avatar", ""));
            res.put("name", field(u, "user_name", ""));
            res.put("sex", sexText(field(u, "sex", "0")));
            res.put("city", field(u, "address", ""));
            res.put("sign", field(u, "slogan", ""));
            res.put("interest", interestNames(field(u, "interest", "")));
            res.put("birthday", field(u, "birthday", ""));
            res.put("album_id", albumId(u));
            return StandInServer.Reply.ok(res);
        });
        StandInServer.api("setUserProfile", false, ProfileApi::setUserProfile);
        StandInServer.api("changePassword", false, call -> {
            String newPwd = call.param("newPwd", "");
            if (!field(call.user, "password", "").equals(call.param("oldPwd", "")) || newPwd.isEmpty()) {
                return StandInServer.Reply.fail("2");
            }
            call.user.put("password", newPwd);
            return StandInServer.Reply.ok("");
        });
        StandInServer.api("opinion", false, call -> {
            String content = call.param("content", "").trim();
            if (content.isEmpty()) {
                return StandInServer.Reply.fail("2");
            }
            Map<String, Object> opinion = new LinkedHashMap<>();
            opinion.put("uid", call.userId());
            opinion.put("content", content);
            opinion.put("date", now());
            opinions.add(opinion);
            StandInServer.log("opinion from " + call.userId() + ": " + content);
            return StandInServer.Reply.ok("");
        });
        StandInServer.api("getPhotoList", false, call -> {
            List<Map<String, Object>> photos = albums.getOrDefault(call.param("aid", albumId(call.user)), List.of());
            int num = Math.max(1, call.intParam("num", 12));
            int page = Math.max(1, call.intParam("page", 1));
            List<Map<String, Object>> res = new ArrayList<>();
            synchronized (photos) {
                // newest first
                for (int i = photos.size() - 1 - (page - 1) * num; i >= 0 && res.size() < num; i--) {
                    res.add(photos.get(i));
                }
            }
            return StandInServer.Reply.ok(res);
        });
        StandInServer.api("photoUpdate", false, call -> {
            String aid = call.param("aid", albumId(call.user));
            String photo = call.param("photo", "");
            if (!aid.equals(albumId(call.user)) || photo.isEmpty()) {
                return StandInServer.Reply.fail("2");
            }
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("photo_id", Store.nextId());
            record.put("photo_path", Store.putImage(photo));
            record.put("photo_date", now());
            albums.computeIfAbsent(aid, k -> Collections.synchronizedList(new ArrayList<>())).add(record);
            return StandInServer.Reply.ok("");
        });
    }

    /** item 1 avatar (Base64), 2 name, 3 sex "1"/"2", 4 place, 5 slogan, 6 interest ids, 7 birthday. */
    private static StandInServer.Reply setUserProfile(StandInServer.Call call) {
        Map<String, Object> u = call.user;
        String data = call.param("data", "");
        switch (call.param("item", "")) {
            case "1":
                if (data.isEmpty()) {
                    return StandInServer.Reply.fail("2");
                }
                u.put("avatar", Store.putImage(data));
                break;
            case "2": {
                String name = data.trim();
                if (name.isEmpty() || name.length() > 10) {
                    return StandInServer.Reply.fail("2");
                }
                if (name.equals(field(u, "user_name", ""))) {
                    return StandInServer.Reply.fail("3");
                }
                synchronized (ProfileApi.class) {
                    for (Map<String, Object> other : Store.users.values()) {
                        if (other != u && name.equals(other.get("user_name"))) {
                            return StandInServer.Reply.fail("4");
                        }
                    }
                    u.put("user_name", name);
                }
                break;
            }
            case "3":
                if (!data.equals("1") && !data.equals("2")) {
                    return StandInServer.Reply.fail("2");
                }
                u.put("sex", data);
                break;
            case "4":
                u.put("address", data);
                break;
            case "5":
                u.put("slogan", data);
                break;
            case "6":
                u.put("interest", data);
                break;
            case "7":
                u.put("birthday", data);
                break;
            default:
                return StandInServer.Reply.fail("2");
        }
        return StandInServer.Reply.ok("");
    }

    /** A user's album id (the user id), kept on the record as album_id, where getUserCenter reads it. */
    static String albumId(Map<String, Object> user) {
        user.putIfAbsent("album_id", user.get("uid"));
        return user.get("album_id").toString();
    }

    /** The likes, comments or relays a user's posts have received (the posts apis' records). */
    static String count(String uid, String key) {
        int total = 0;
        for (Map<String, Object> post : PostApi.posts.values()) {
            if (uid.equals(post.get("user_id")) && post.get(key) instanceof Integer) {
                total += (Integer) post.get(key);
            }
        }
        return String.valueOf(total);
    }

    static String field(Map<String, Object> record, String key, String fallback) {
        Object value = record == null ? null : record.get(key);
        return value == null ? fallback : value.toString();
    }

    static String sexText(String sex) {
        return sex.equals("1") ? "男" : sex.equals("2") ? "女" : "";
    }

    /** The interest ids "1,3" as their label names (the labels getLabel offers). */
    static String interestNames(String ids) {
        Map<String, String> labels = new LinkedHashMap<>();
        synchronized (GroupApi.labels) {
            for (Map<String, Object> label : GroupApi.labels) {
                labels.put(String.valueOf(label.get("tag_id")), String.valueOf(label.get("tag_name")));
            }
        }
        List<String> names = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (!id.trim().isEmpty()) {
                names.add(labels.getOrDefault(id.trim(), id.trim()));
            }
        }
        return String.join(",", names);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
