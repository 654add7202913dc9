/*
 * Stand-in server: the group apis of the backend (demoapi.php): group lists by type, keyword and
 * class, group classes and labels (from data/groups.txt, setting groups.file), group names,
 * creating a group (its creator becomes the owner), a group's details and joining a group.
 */
package server;

import server.StandInServer.Call;
import server.StandInServer.Reply;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps groups in Store and answers the group apis from it. register loads the classes and labels
 * file once before wiring the handlers, and createGroup makes the creator the owner member. Member
 * counts skip blocked members, and row adds the count as a string. groupList parses that string
 * back to rank the recommended and hot lists by size, and otherwise orders groups by highest id
 * first. A page past the end of the list answers fail "2". A new group without an image gets a
 * plain 96-pixel square icon, which is made once and kept in Store.
 */
public class GroupApi {
    /** Group classes [{class_id, class_name}] and labels [{tag_id, tag_name}] from the data file. */
    public static final List<Map<String, Object>> classes = new ArrayList<>();
    public static final List<Map<String, Object>> labels = new ArrayList<>();

    static void register() {
        load();
        StandInServer.api("getGroupList", false, GroupApi::groupList);
        StandInServer.api("getClassList", false, call -> Reply.ok(classes));
        StandInServer.api("getLabel", true, call -> Reply.ok(labels));
        StandInServer.api("checkGroupName", false, call -> {
            String name = call.param("groupName", "").trim();
            return name.isEmpty() ? Reply.fail("3") : byName(name) != null ? Reply.fail("2") : Reply.ok("");
        });
        StandInServer.api("createGroup", false, GroupApi::createGroup);
        StandInServer.api("getGroupInfor", false, call -> {
            Map<String, Object> group = Store.group(call.param("gid"));
            if (group == null) {
                return Reply.fail("2");
            }
            Map<String, Object> res = row(group);
            Map<String, Object> owner = Store.user((String) group.get("user_id"));
            res.put("user_name", owner == null ? group.get("user_name") : owner.get("user_name"));
            return Reply.ok(res);
        });
        StandInServer.api("addGroup", false, call -> {
            String gid = call.param("gid");
            if (Store.group(gid) == null) {
                return Reply.fail("2");
            }
            String role = Store.role(gid, call.userId());
            if ("blocked".equals(role)) {
                return Reply.fail("3");
            }
            if (role == null) {
                Store.join(gid, call.userId(), "member");
            }
            return Reply.ok("");
        });
    }

    private static void load() {
        try {
            for (String line : Files.readAllLines(Paths.get(System.getProperty("groups.file", "stubs/server/data/groups.txt")))) {
                String[] f = line.split(",", 3);
                if (line.startsWith("#") || f.length < 3) {
                    continue;
                }
                Map<String, Object> item = new LinkedHashMap<>();
                boolean isClass = f[0].equals("class");
                item.put(isClass ? "class_id" : "tag_id", f[1].trim());
                item.put(isClass ? "class_name" : "tag_name", f[2].trim());
                (isClass ? classes : labels).add(item);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The icon of a group created without one: the app's group rows need an image address. */
    static synchronized String defaultIcon() throws IOException {
        if (Store.file("group_default.png") == null) {
            BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(0x2E8BEF));
            g.fillRect(0, 0, 96, 96);
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            Store.putFile("group_default.png", png.toByteArray());
        }
        return Store.FILES + "group_default.png";
    }

    static Map<String, Object> byName(String name) {
        for (Map<String, Object> group : Store.groups.values()) {
            if (name.equals(group.get("group_name"))) {
                return group;
            }
        }
        return null;
    }

    static boolean isMember(String gid, String uid) {
        String role = Store.role(gid, uid);
        return role != null && !role.equals("blocked");
    }

    static int memberCount(String gid) {
        Map<String, Map<String, Object>> of = Store.members.get(gid);
        int n = 0;
        for (Map<String, Object> m : of == null ? List.<Map<String, Object>>of() : of.values()) {
            n += "blocked".equals(m.get("role")) ? 0 : 1;
        }
        return n;
    }

    /** A group as the app reads it: the record plus its member count. */
    static Map<String, Object> row(Map<String, Object> group) {
        Map<String, Object> res = new LinkedHashMap<>(group);
        res.put("group_user_number", String.valueOf(memberCount((String) group.get("group_id"))));
        return res;
    }

    /** type 1 my groups, 2 recommended (not joined), 3 hot, 4 new; search and groupClass filter ("0" = any). */
    private static Reply groupList(Call call) {
        String uid = call.userId();
        String type = call.param("type", "0");
        String search = call.param("search", "0").toLowerCase();
        String groupClass = call.param("groupClass", "0");
        int page = Math.max(1, call.intParam("page", 1));
        int num = Math.max(1, call.intParam("num", 10));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> group : Store.groups.values()) {
            String gid = (String) group.get("group_id");
            String text = (group.get("group_name") + " " + group.get("group_abstract")).toLowerCase();
            if (("1".equals(type) && !isMember(gid, uid)) || ("2".equals(type) && isMember(gid, uid))
                    || (!"0".equals(search) && !text.contains(search))
                    || (!"0".equals(groupClass) && !groupClass.equals(group.get("group_class")))) {
                continue;
            }
            found.add(row(group));
        }
        Comparator<Map<String, Object>> order = Comparator.comparing(g -> -Long.parseLong((String) g.get("group_id")));
        if ("2".equals(type) || "3".equals(type)) {
            order = Comparator.<Map<String, Object>>comparingInt(g -> -Integer.parseInt((String) g.get("group_user_number")))
                    .thenComparing(order);
        }
        found.sort(order);
        int from = (page - 1) * num;
        if (from >= found.size()) {
            return Reply.fail("2");
        }
        return Reply.ok(new ArrayList<>(found.subList(from, Math.min(found.size(), from + num))));
    }

    private static synchronized Reply createGroup(Call call) throws IOException {
        String name = call.param("groupName", "").trim();
        String groupClass = call.param("groupClass", "");
        if (name.isEmpty() || classes.stream().noneMatch(c -> c.get("class_id").equals(groupClass))) {
            return Reply.fail("3");
        }
        if (byName(name) != null) {
            return Reply.fail("2");
        }
        String gid = Store.nextId();
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("group_id", gid);
        group.put("group_name", name);
        group.put("group_abstract", call.param("groupAbstract", ""));
        String icon = Store.putImage(call.param("groupImg"));
        group.put("group_avatar", icon.isEmpty() ? defaultIcon() : icon);
        group.put("group_class", groupClass);
        group.put("group_tag", call.param("groupTag", ""));
        group.put("group_brisk", "0");
        group.put("group_date", String.valueOf(System.currentTimeMillis() / 1000));
        group.put("user_id", call.userId());
        group.put("user_name", call.user.get("user_name"));
        Store.groups.put(gid, group);
        Store.join(gid, call.userId(), "owner");
        return Reply.ok("");
    }
}
