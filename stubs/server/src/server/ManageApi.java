/*
 * Stand-in server: the group management apis of the backend (demoapi.php): a group's avatar, name
 * and slogan, its managers and their six rights, finding, removing, blocking and adding users, the
 * member list, quitting, and turning the group's parties on and off. Every change first checks the
 * caller's right in Store.membership: the owner holds all, a manager those of its *_limit fields
 * that are "1", a member none.
 */
package server;

import server.StandInServer.Call;
import server.StandInServer.Reply;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ManageApi {
    /** gmManagerLimit's fieldLimit 1..6 to the right it sets. */
    private static final String[] FIELDS = {"group_avatar_limit", "group_name_limit", "group_abstract_limit",
            "group_party_limit", "group_user_limit", "group_news_limit"};

    static void register() {
        StandInServer.api("groupAvatarManage", false, call -> {
            Reply refused = refuse(call, "group_avatar_limit");
            if (refused != null) {
                return refused;
            }
            Store.group(call.param("gid")).put("group_avatar", Store.putImage(call.param("groupImg")));
            return Reply.ok("");
        });
        StandInServer.api("groupNameManage", false, call -> {
            Reply refused = refuse(call, "group_name_limit");
            if (refused != null) {
                return refused;
            }
            String name = call.param("groupName", "").trim();
            Map<String, Object> other = GroupApi.byName(name);
            if (name.isEmpty() || (other != null && !other.get("group_id").equals(call.param("gid")))) {
                return Reply.fail("2");
            }
            Store.group(call.param("gid")).put("group_name", name);
            return Reply.ok("");
        });
        StandInServer.api("groupAbstractManage", false, call -> {
            Reply refused = refuse(call, "group_abstract_limit");
            if (refused != null) {
                return refused;
            }
            Store.group(call.param("gid")).put("group_abstract", call.param("groupAbstract", ""));
            return Reply.ok("");
        });
        StandInServer.api("gmGetManager", false, call -> {
            String gid = call.param("gid");
            if (!"owner".equals(Store.role(gid, call.userId()))) {
                return Reply.fail("3");
            }
            List<Map<String, Object>> managers = new ArrayList<>();
            for (Map<String, Object> m : Store.members.get(gid).values()) {
                if ("manager".equals(m.get("role"))) {
                    managers.add(userRow((String) m.get("user_id"), "user_name"));
                }
            }
            return managers.isEmpty() ? Reply.fail("2") : Reply.ok(managers);
        });
        StandInServer.api("gmGetUser", false, call -> {
            Reply refused = refuse(call, "group_user_limit");
            if (refused != null) {
                return refused;
            }
            String uid = byName(call.param("userName", "").trim());
            if (uid == null) {
                return Reply.fail("2");
            }
            String role = Store.role(call.param("gid"), uid);
            Map<String, Object> res = userRow(uid, "user_name", "user_avatar");
            res.put("sign", role == null ? "0" : "blocked".equals(role) ? "2" : "1");
            return Reply.ok(res);
        });
        StandInServer.api("gmSetManager", false, call -> {
            String gid = call.param("gid");
            if (!"owner".equals(Store.role(gid, call.userId()))) {
                return Reply.fail("3");
            }
            Map<String, Object> m = Store.membership(gid, call.param("userId"));
            if (m == null || !("member".equals(m.get("role")) || "manager".equals(m.get("role")))) {
                return Reply.fail("2");
            }
            m.put("role", "manager");
            return Reply.ok("");
        });
        StandInServer.api("gmManagerLimit", false, call -> {
            String gid = call.param("gid");
            int field = call.intParam("fieldLimit", 0);
            String status = call.param("status", "");
            if (!"owner".equals(Store.role(gid, call.userId()))) {
                return Reply.fail("3");
            }
            Map<String, Object> m = Store.membership(gid, call.param("mid"));
            if (m == null || !"manager".equals(m.get("role")) || field < 1 || field > 6
                    || !(status.equals("0") || status.equals("1"))) {
                return Reply.fail("2");
            }
            m.put(FIELDS[field - 1], status);
            return Reply.ok("");
        });
        StandInServer.api("gmRemoveUser", false, call -> {
            Reply refused = refuse(call, "group_user_limit");
            if (refused != null) {
                return refused;
            }
            String gid = call.param("gid");
            String uid = call.param("userId");
            String sign = call.param("sign", "");
            String role = Store.role(gid, uid);
            if (role == null || "owner".equals(role) || !(sign.equals("0") || sign.equals("2"))) {
                return Reply.fail("2");
            }
            if ("manager".equals(role) && !"owner".equals(Store.role(gid, call.userId()))) {
                return Reply.fail("3");
            }
            if (sign.equals("0")) {
                Store.members.get(gid).remove(uid);
            } else {
                Store.join(gid, uid, "blocked");
            }
            return Reply.ok("");
        });
        StandInServer.api("gmAddUser", false, call -> {
            Reply refused = refuse(call, "group_user_limit");
            if (refused != null) {
                return refused;
            }
            String gid = call.param("gid");
            String uid = call.param("userId");
            String role = Store.role(gid, uid);
            if (Store.user(uid) == null || (role != null && !"blocked".equals(role))) {
                return Reply.fail("2");
            }
            Store.join(gid, uid, "member");
            return Reply.ok("");
        });
        StandInServer.api("getGroupMember", false, call -> {
            String gid = call.param("gid");
            if (Store.group(gid) == null) {
                return Reply.fail("2");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> m : Store.members.get(gid).values()) {
                if (!"blocked".equals(m.get("role"))) {
                    list.add(userRow((String) m.get("user_id"), "user_avatar"));
                }
            }
            return Reply.ok(list);
        });
        StandInServer.api("outGroup", false, call -> {
            String gid = call.param("gid");
            String role = Store.role(gid, call.userId());
            if (role == null || "owner".equals(role) || "blocked".equals(role)) {
                return Reply.fail("2");
            }
            Store.members.get(gid).remove(call.userId());
            return Reply.ok("");
        });
        StandInServer.api("gmGetPartyList", false, call -> {
            Reply refused = refuse(call, "group_party_limit");
            if (refused != null) {
                return refused;
            }
            String status = call.param("status", "1");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> party : PartyApi.parties.values()) {
                if (party.get("group_id").equals(call.param("gid")) && status.equals(party.get("party_status"))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    for (String key : new String[]{"party_id", "party_name", "user_id", "user_name"}) {
                        row.put(key, party.get(key));
                    }
                    list.add(row);
                }
            }
            return list.isEmpty() ? Reply.fail("2") : Reply.ok(list);
        });
        StandInServer.api("gmOnOffParty", false, call -> {
            Reply refused = refuse(call, "group_party_limit");
            if (refused != null) {
                return refused;
            }
            Map<String, Object> party = PartyApi.parties.get(call.param("pid", ""));
            String status = call.param("status", "");
            if (party == null || !party.get("group_id").equals(call.param("gid"))
                    || !(status.equals("0") || status.equals("1"))) {
                return Reply.fail("2");
            }
            party.put("party_status", status);
            return Reply.ok("");
        });
    }

    /** Whether a user may use one right in a group: the owner always, a manager when its field is "1". */
    static boolean may(String gid, String uid, String limit) {
        Map<String, Object> m = Store.membership(gid, uid);
        String role = m == null ? null : (String) m.get("role");
        return "owner".equals(role) || ("manager".equals(role) && "1".equals(m.get(limit)));
    }

    /** null when the caller holds the right; else status 2 (no such group), 4 (not a member) or 3 (no right). */
    private static Reply refuse(Call call, String limit) {
        String gid = call.param("gid");
        String role = Store.role(gid, call.userId());
        if (Store.group(gid) == null) {
            return Reply.fail("2");
        }
        if (role == null || "blocked".equals(role)) {
            return Reply.fail("4");
        }
        return may(gid, call.userId(), limit) ? null : Reply.fail("3");
    }

    private static String byName(String name) {
        for (Map<String, Object> user : Store.users.values()) {
            if (name.equals(user.get("user_name"))) {
                return (String) user.get("uid");
            }
        }
        return null;
    }

    /** user_id plus the named fields of a user (user_avatar is the record's avatar). */
    private static Map<String, Object> userRow(String uid, String... fields) {
        Map<String, Object> user = Store.user(uid);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", uid);
        for (String field : fields) {
            Object value = user == null ? "" : user.get(field.equals("user_avatar") ? "avatar" : field);
            row.put(field, value == null ? "" : value);
        }
        return row;
    }
}
