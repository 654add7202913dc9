/*
 * Stand-in server: the apis of the group page (posts, likes, comments, bullet comments, relays,
 * reports, closing a post), the caller's relation to a group (getNexus) and a user's profile page
 * (getUserCenter). Posts keep their support, comment and relay counts.
 */
package server;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import server.StandInServer.Reply;

public class PostApi {
    /** Post id to post: news_id, group_id, user_id, news_content, news_picture, news_date, the three counts, closed. */
    static final Map<String, Map<String, Object>> posts = new ConcurrentHashMap<>();
    /** Post id to its comments, oldest first. */
    static final Map<String, List<Map<String, Object>>> comments = new ConcurrentHashMap<>();
    /** "nid:uid" of every like. */
    static final Set<String> likes = ConcurrentHashMap.newKeySet();
    static final List<Map<String, Object>> relays = Collections.synchronizedList(new ArrayList<>());
    static final List<Map<String, Object>> reports = Collections.synchronizedList(new ArrayList<>());

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register() {
        StandInServer.api("getGroupNews", false, PostApi::groupNews);
        StandInServer.api("getNexus", false, PostApi::nexus);
        StandInServer.api("clickSupport", false, call -> {
            Map<String, Object> post = openPost(call.param("nid"));
            if (post == null) {
                return Reply.fail("3");
            }
            if (!likes.add(post.get("news_id") + ":" + call.userId())) {
                return Reply.fail("2");
            }
            bump(post, "support_number");
            return Reply.ok("");
        });
        StandInServer.api("postNews", false, call -> {
            String gid = call.param("gid");
            if (Store.group(gid) == null) {
                return Reply.fail("3");
            }
            if ("blocked".equals(Store.role(gid, call.userId()))) {
                return Reply.fail("2");
            }
            String content = call.param("content", "");
            String picture = Store.putImage(call.param("newsImg", ""));
            if (content.isEmpty() && picture.isEmpty()) {
                return Reply.fail("4");
            }
            Map<String, Object> post = new LinkedHashMap<>();
            String nid = Store.nextId();
            post.put("news_id", nid);
            post.put("group_id", gid);
            post.put("user_id", call.userId());
            post.put("news_content", content);
            post.put("news_picture", picture);
            post.put("news_date", now());
            post.put("support_number", 0);
            post.put("comment_number", 0);
            post.put("relay_number", 0);
            post.put("closed", false);
            posts.put(nid, post);
            return Reply.ok("");
        });
        StandInServer.api("getCommentList", false, call -> {
            Map<String, Object> post = openPost(call.param("nid"));
            if (post == null) {
                return Reply.fail("3");
            }
            List<Map<String, Object>> all = new ArrayList<>(comments.getOrDefault(post.get("news_id"), List.of()));
            int num = Math.max(1, call.intParam("num", 20));
            int from = (Math.max(1, call.intParam("page", 1)) - 1) * num;
            if (from >= all.size()) {
                return Reply.fail("2");
            }
            List<Object> res = new ArrayList<>();
            for (Map<String, Object> c : all.subList(from, Math.min(all.size(), from + num))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("comment_id", c.get("comment_id"));
                Map<String, Object> author = Store.user((String) c.get("user_id"));
                row.put("user_name", author == null ? "" : author.getOrDefault("user_name", ""));
                row.put("user_id", c.get("user_id"));
                row.put("user_avatar", author == null ? "" : author.getOrDefault("avatar", ""));
                row.put("comment_content", c.get("comment_content"));
                row.put("comment_date", c.get("comment_date"));
                row.put("at_user_id", c.get("at_user_id"));
                res.add(row);
            }
            return Reply.ok(res);
        });
        StandInServer.api("comment", false, call -> {
            Map<String, Object> post = openPost(call.param("nid"));
            if (post == null) {
                return Reply.fail("3");
            }
            if ("blocked".equals(Store.role((String) post.get("group_id"), call.userId()))) {
                return Reply.fail("2");
            }
            String content = call.param("content", "");
            if (content.isEmpty()) {
                return Reply.fail("4");
            }
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("comment_id", Store.nextId());
            c.put("user_id", call.userId());
            c.put("at_user_id", call.param("atUserId", ""));
            c.put("comment_content", content);
            c.put("comment_date", now());
            c.put("font_color", call.param("font_color", "0"));
            c.put("font_size", call.param("font_size", "18"));
            c.put("comment_type", call.param("comment_type", ""));
            comments.computeIfAbsent((String) post.get("news_id"), k -> Collections.synchronizedList(new ArrayList<>())).add(c);
            bump(post, "comment_number");
            return Reply.ok("");
        });
        StandInServer.api("getCommentBullet", false, call -> {
            Map<String, Object> post = openPost(call.param("nid"));
            List<Map<String, Object>> list = post == null ? List.of() : new ArrayList<>(comments.getOrDefault(post.get("news_id"), List.of()));
            if (list.isEmpty()) {
                return Reply.ok("");
            }
            // One bullet a comment, in the bullet renderer's JSON form: "c" = "time,colour,mode,size", "m" = text.
            List<Object> res = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                Map<String, Object> c = list.get(i);
                Map<String, Object> bullet = new LinkedHashMap<>();
                bullet.put("c", String.format(java.util.Locale.ROOT, "%.1f,%s,1,%s", i * 1.5, c.get("font_color"), c.get("font_size")));
                bullet.put("m", c.get("comment_content"));
                res.add(bullet);
            }
            return Reply.ok(res);
        });
        StandInServer.api("getUserCenter", false, PostApi::userCenter);
        StandInServer.api("relay", false, call -> {
            Map<String, Object> post = openPost(call.param("nid"));
            if (post == null) {
                return Reply.fail("3");
            }
            Map<String, Object> relay = new LinkedHashMap<>();
            relay.put("nid", post.get("news_id"));
            relay.put("user_id", call.userId());
            relay.put("sign", call.param("sign", ""));
            relay.put("date", now());
            relays.add(relay);
            bump(post, "relay_number");
            return Reply.ok("");
        });
        StandInServer.api("report", false, call -> {
            Map<String, Object> post = openPost(call.param("nid"));
            if (post == null) {
                return Reply.fail("3");
            }
            Map<String, Object> report = new LinkedHashMap<>();
            report.put("nid", post.get("news_id"));
            report.put("user_id", call.userId());
            report.put("date", now());
            reports.add(report);
            StandInServer.log("report of post " + post.get("news_id") + " by " + call.userId());
            return Reply.ok("");
        });
        StandInServer.api("gmSetNews", false, call -> {
            Map<String, Object> post = openPost(call.param("nid"));
            String gid = call.param("gid");
            if (post == null || !post.get("group_id").equals(gid)) {
                return Reply.fail("3");
            }
            Map<String, Object> m = Store.membership(gid, call.userId());
            String role = m == null ? null : (String) m.get("role");
            if (!"owner".equals(role) && !("manager".equals(role) && "1".equals(m.get("group_news_limit")))) {
                return Reply.fail("2");
            }
            post.put("closed", true);
            return Reply.ok("");
        });
    }

    /** The open posts of a group, newest first, paged (page from 1, num a page); status 2 past the end. */
    private static Reply groupNews(StandInServer.Call call) {
        String gid = call.param("gid");
        if (Store.group(gid) == null) {
            return Reply.fail("3");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> post : posts.values()) {
            if (gid.equals(post.get("group_id")) && !Boolean.TRUE.equals(post.get("closed"))) {
                list.add(post);
            }
        }
        list.sort((a, b) -> Integer.compare(Integer.parseInt((String) b.get("news_id")), Integer.parseInt((String) a.get("news_id"))));
        int num = Math.max(1, call.intParam("num", 10));
        int from = (Math.max(1, call.intParam("page", 1)) - 1) * num;
        if (from >= list.size()) {
            return Reply.fail("2");
        }
        List<Object> res = new ArrayList<>();
        for (Map<String, Object> post : list.subList(from, Math.min(list.size(), from + num))) {
            Map<String, Object> row = new LinkedHashMap<>();
            Map<String, Object> author = Store.user((String) post.get("user_id"));
            row.put("news_id", post.get("news_id"));
            row.put("user_id", post.get("user_id"));
            row.put("user_name", author == null ? "" : author.getOrDefault("user_name", ""));
            row.put("user_avatar", author == null ? "" : author.getOrDefault("avatar", ""));
            row.put("news_content", post.get("news_content"));
            row.put("news_picture", post.get("news_picture"));
            row.put("news_date", post.get("news_date"));
            row.put("support_number", String.valueOf(post.get("support_number")));
            row.put("comment_number", String.valueOf(post.get("comment_number")));
            row.put("relay_number", String.valueOf(post.get("relay_number")));
            // support_id stays absent (null in the app) while the caller has not liked the post.
            if (likes.contains(post.get("news_id") + ":" + call.userId())) {
                row.put("support_id", post.get("news_id"));
            }
            res.add(row);
        }
        return Reply.ok(res);
    }

    /**
     * A user's relation to a group (uid, or the caller) and the rights it holds. nexus_sign: "9" owner,
     * "3" manager, "1" member, "0" blocked; status 2 when there is no relation.
     */
    private static Reply nexus(StandInServer.Call call) {
        String gid = call.param("gid");
        String uid = call.param("uid", call.userId());
        Map<String, Object> m = Store.membership(gid, uid);
        if (m == null) {
            return Reply.fail("2");
        }
        String role = (String) m.get("role");
        Map<String, Object> res = new LinkedHashMap<>();
        int hot = 0;
        for (Map<String, Object> post : posts.values()) {
            if (gid.equals(post.get("group_id")) && uid.equals(post.get("user_id"))) {
                hot++;
            }
        }
        res.put("hot_number", String.valueOf(hot));
        for (String limit : Store.LIMITS) {
            res.put(limit, String.valueOf(m.getOrDefault(limit, "0")));
        }
        res.put("nexus_date", m.get("nexus_date"));
        res.put("group_id", gid);
        res.put("nexus_sign", "owner".equals(role) ? "9" : "manager".equals(role) ? "3" : "blocked".equals(role) ? "0" : "1");
        res.put("user_id", uid);
        res.put("nexus_id", m.get("nexus_id"));
        return Reply.ok(res);
    }

    /** A user's profile page: every key the profile screen reads, "name" for the comment screen, and the joined groups. */
    private static Reply userCenter(StandInServer.Call call) {
        String uid = call.param("userId", call.userId());
        Map<String, Object> user = Store.user(uid);
        if (user == null) {
            return Reply.fail("2");
        }
        Map<String, Object> res = new LinkedHashMap<>();
        String birthday = String.valueOf(user.getOrDefault("birthday", ""));
        res.put("name", ProfileApi.field(user, "user_name", ""));
        res.put("avatar", ProfileApi.field(user, "avatar", ""));
        res.put("sex", ProfileApi.sexText(ProfileApi.field(user, "sex", "0")));
        res.put("sign", ProfileApi.field(user, "slogan", ""));
        res.put("city", ProfileApi.field(user, "address", ""));
        res.put("interest", ProfileApi.interestNames(ProfileApi.field(user, "interest", "")));
        res.put("age", age(birthday));
        res.put("star", star(birthday));
        res.put("userNumber", uid);
        res.put("album_id", ProfileApi.albumId(user));
        List<Object> groups = new ArrayList<>();
        for (Map.Entry<String, Map<String, Map<String, Object>>> of : Store.members.entrySet()) {
            Map<String, Object> m = of.getValue().get(uid);
            Map<String, Object> group = Store.group(of.getKey());
            if (m != null && group != null && !"blocked".equals(m.get("role"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("group_id", of.getKey());
                row.put("group_name", group.getOrDefault("group_name", ""));
                row.put("group_avatar", group.getOrDefault("group_avatar", ""));
                groups.add(row);
            }
        }
        res.put("group", groups);
        return Reply.ok(res);
    }

    private static Map<String, Object> openPost(String nid) {
        Map<String, Object> post = nid == null ? null : posts.get(nid);
        return post == null || Boolean.TRUE.equals(post.get("closed")) ? null : post;
    }

    private static synchronized void bump(Map<String, Object> post, String count) {
        post.put(count, (Integer) post.get(count) + 1);
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text.length() >= 10 ? text.substring(0, 10) : text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String age(String birthday) {
        LocalDate born = date(birthday);
        return born == null ? "" : String.valueOf(java.time.Period.between(born, LocalDate.now()).getYears());
    }

    private static final String[] STARS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座"};
    /** The first day of the next sign in each month. */
    private static final int[] STAR_STARTS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    private static String star(String birthday) {
        LocalDate born = date(birthday);
        if (born == null) {
            return "";
        }
        int month = born.getMonthValue() - 1;
        return STARS[born.getDayOfMonth() >= STAR_STARTS[month] ? (month + 1) % 12 : month];
    }
}
