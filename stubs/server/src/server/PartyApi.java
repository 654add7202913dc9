/*
 * Stand-in server: the party (group event) apis of the backend (demoapi.php): creating a party
 * (a member of its group, who joins it), a party's details, the lists of parties (sign 1: the open
 * parties of the caller's groups not yet joined or dropped, the invitations; sign 2: the caller's
 * own and joined parties) and joining (2), leaving (3) or dropping (0) one.
 */
package server;

import server.StandInServer.Call;
import server.StandInServer.Reply;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class PartyApi {
    /** Party id to record: the fields the app reads, plus group_id, party_status ("1" open, "0" closed), joined and dropped user ids. */
    static final Map<String, Map<String, Object>> parties = new ConcurrentHashMap<>();

    static void register() {
        StandInServer.api("createParty", false, PartyApi::create);
        StandInServer.api("getParty", false, call -> {
            Map<String, Object> party = parties.get(call.param("pid", ""));
            return party == null ? Reply.fail("2") : Reply.ok(row(party, "party_id", "party_avatar", "party_name",
                    "party_date", "party_location", "party_abstract", "party_number", "user_name", "party_location_x",
                    "party_location_y"));
        });
        StandInServer.api("getPartyList", false, PartyApi::list);
        StandInServer.api("changeParty", false, PartyApi::change);
    }

    private static Reply create(Call call) {
        String gid = call.param("gid");
        String role = Store.role(gid, call.userId());
        if (Store.group(gid) == null || role == null || "blocked".equals(role)) {
            return Reply.fail("4");
        }
        String name = call.param("partyName", "").trim();
        if (name.isEmpty()) {
            return Reply.fail("2");
        }
        String pid = Store.nextId();
        Map<String, Object> party = new LinkedHashMap<>();
        party.put("party_id", pid);
        party.put("group_id", gid);
        party.put("party_name", name);
        party.put("party_abstract", call.param("partyAbstract", ""));
        party.put("party_date", call.param("partyDate", ""));
        party.put("party_location", call.param("partyLocation", ""));
        party.put("party_location_x", call.param("party_location_x", ""));
        party.put("party_location_y", call.param("party_location_y", ""));
        party.put("party_avatar", Store.putImage(call.param("partyImg")));
        party.put("user_id", call.userId());
        party.put("user_name", call.user.get("user_name"));
        party.put("party_status", "1");
        party.put("joined", ConcurrentHashMap.newKeySet());
        party.put("dropped", ConcurrentHashMap.newKeySet());
        joined(party).add(call.userId());
        parties.put(pid, party);
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("pid", pid);
        res.put("n", String.valueOf(joined(party).size()));
        return Reply.ok(res);
    }

    private static Reply list(Call call) {
        String uid = call.userId();
        boolean invitations = "1".equals(call.param("sign", "2"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> party : parties.values()) {
            boolean mine = uid.equals(party.get("user_id")) || joined(party).contains(uid);
            boolean show = invitations
                    ? GroupApi.isMember((String) party.get("group_id"), uid) && !mine && "1".equals(party.get("party_status"))
                            && !dropped(party).contains(uid) && !"0".equals(call.user.get("party_onoff"))
                    : mine;
            if (show) {
                list.add(row(party, "party_id", "party_avatar", "party_name", "party_abstract", "party_date",
                        "party_location", "party_number"));
            }
        }
        return list.isEmpty() ? Reply.fail("2") : Reply.ok(list);
    }

    /** sign 2 joins (a member of the party's group, the party open), 3 leaves (not its creator), 0 drops the invitation. */
    private static Reply change(Call call) {
        Map<String, Object> party = parties.get(call.param("pid", ""));
        String uid = call.userId();
        String sign = call.param("sign", "");
        if (party == null) {
            return Reply.fail("2");
        }
        if (sign.equals("2") && GroupApi.isMember((String) party.get("group_id"), uid) && "1".equals(party.get("party_status"))) {
            joined(party).add(uid);
        } else if (sign.equals("3") && !uid.equals(party.get("user_id")) && joined(party).contains(uid)) {
            joined(party).remove(uid);
        } else if (sign.equals("0") && !uid.equals(party.get("user_id"))) {
            joined(party).remove(uid);
            dropped(party).add(uid);
        } else {
            return Reply.fail("2");
        }
        return Reply.ok("");
    }

    @SuppressWarnings("unchecked")
    private static Set<String> joined(Map<String, Object> party) {
        return (Set<String>) party.get("joined");
    }

    @SuppressWarnings("unchecked")
    private static Set<String> dropped(Map<String, Object> party) {
        return (Set<String>) party.get("dropped");
    }

    /** The named fields of a party as the app reads them; party_number is the count of its joined users. */
    private static Map<String, Object> row(Map<String, Object> party, String... keys) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (String key : keys) {
            row.put(key, key.equals("party_number") ? String.valueOf(joined(party).size()) : party.get(key));
        }
        return row;
    }
}
