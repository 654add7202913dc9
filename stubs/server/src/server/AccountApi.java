/*
 * Stand-in server: the account apis (version check and update apk, phone check, SMS codes,
 * register, login, password reset, logout). SMS codes are written to the log, never sent.
 * Settings: version.name (newest version, default 1.3), version.abstract (its notes, lines
 * joined by "||"), update.apk (file served as the update apk; default resources.ap_ beside the log).
 */
package server;

import java.io.File;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Runs two phone-verified account flows in memory. checkPhone opens a register session, and
 * sendMsgCode then sends its code. setPwdSendSms opens a reset session and sends the code at once.
 * msgCodeCheck marks either kind of session verified, and only after that do userRegister or
 * setPwd accept the session and drop it. Sessions live in the pending map under their sID, and
 * codes keeps the last code sent to each phone. A register session's sID becomes the new user's
 * login session. versionCheck offers an update when the client's dotted version is lower than the
 * newest, loading the apk into Store on first use.
 */
public class AccountApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A session before the account exists (register) or for a reset: its phone, purpose and whether the code passed. */
    static class Pending {
        final String phone;
        final boolean reset;
        volatile boolean verified;

        Pending(String phone, boolean reset) {
            this.phone = phone;
            this.reset = reset;
        }
    }

    private static final Map<String, Pending> pending = new ConcurrentHashMap<>();
    /** Phone to the last SMS code sent to it. */
    private static final Map<String, String> codes = new ConcurrentHashMap<>();

    static void register() {
        StandInServer.api("versionCheck", true, AccountApi::versionCheck);
        StandInServer.api("checkPhone", true, call -> {
            String phone = call.param("phone", "");
            if (!phone.matches("1\\d{10}")) {
                return StandInServer.Reply.fail("3");
            }
            if (Store.userByPhone.containsKey(phone)) {
                return StandInServer.Reply.fail("2");
            }
            return StandInServer.Reply.ok(sid(newPending(phone, false)));
        });
        StandInServer.api("sendMsgCode", true, call -> {
            Pending p = call.sid == null ? null : pending.get(call.sid);
            if (p == null || p.reset || !p.phone.equals(call.param("phone"))) {
                return StandInServer.Reply.fail("err-0013");
            }
            sendCode(p.phone);
            return StandInServer.Reply.status("100", "");
        });
        StandInServer.api("setPwdSendSms", true, call -> {
            String phone = call.param("phone", "");
            if (!Store.userByPhone.containsKey(phone)) {
                return StandInServer.Reply.fail("err-0010");
            }
            String sid = newPending(phone, true);
            sendCode(phone);
            return StandInServer.Reply.status("100", sid(sid));
        });
        StandInServer.api("msgCodeCheck", true, call -> {
            Pending p = call.sid == null ? null : pending.get(call.sid);
            String phone = call.param("phone", "");
            if (p == null || !p.phone.equals(phone)) {
                return StandInServer.Reply.fail("err-0013").with("errorMessage", "手机号码与UUID不匹配！");
            }
            String code = call.param("msgCode", "");
            if (code.isEmpty() || !code.equals(codes.get(phone))) {
                return StandInServer.Reply.fail("err-0006").with("errorMessage", "验证码不正确！");
            }
            codes.remove(phone);
            p.verified = true;
            return StandInServer.Reply.ok("");
        });
        StandInServer.api("userRegister", true, call -> {
            Pending p = call.sid == null ? null : pending.get(call.sid);
            String password = call.param("password", "");
            if (p == null || p.reset || !p.verified || password.isEmpty()
                    || Store.userByPhone.containsKey(p.phone)) {
                return StandInServer.Reply.fail("2");
            }
            pending.remove(call.sid);
            String uid = Store.nextId();
            Map<String, Object> user = Collections.synchronizedMap(new LinkedHashMap<>());
            user.put("uid", uid);
            user.put("phone", p.phone);
            user.put("password", password);
            user.put("user_name", "用户" + p.phone.substring(p.phone.length() - 4));
            user.put("avatar", "");
            user.put("sex", "0");
            user.put("birthday", "");
            user.put("address", "");
            user.put("slogan", "");
            user.put("interest", "");
            user.put("user_location_x", call.param("user_location_x", "0"));
            user.put("user_location_y", call.param("user_location_y", "0"));
            Store.users.put(uid, user);
            Store.userByPhone.put(p.phone, uid);
            Store.sessions.put(call.sid, uid);
            Map<String, Object> res = new LinkedHashMap<>();
            res.put("uid", uid);
            res.put("sID", call.sid);
            return StandInServer.Reply.ok(res);
        });
        StandInServer.api("userLogin", true, call -> {
            String uid = Store.userByPhone.get(call.param("phone", ""));
            Map<String, Object> user = Store.user(uid);
            if (user == null) {
                return StandInServer.Reply.fail("4");
            }
            if (!user.get("password").equals(call.param("pwd"))) {
                return StandInServer.Reply.fail("3");
            }
            user.put("user_location_x", call.param("user_location_x", (String) user.get("user_location_x")));
            user.put("user_location_y", call.param("user_location_y", (String) user.get("user_location_y")));
            Map<String, Object> res = sid(Store.newSession(uid));
            res.put("uid", uid);
            return StandInServer.Reply.ok(res);
        });
        StandInServer.api("setPwd", true, call -> {
            Pending p = call.sid == null ? null : pending.get(call.sid);
            String password = call.param("newPwd", "");
            if (p == null || !p.reset || !p.verified || password.isEmpty()) {
                return StandInServer.Reply.fail("2");
            }
            pending.remove(call.sid);
            Store.user(Store.userByPhone.get(p.phone)).put("password", password);
            return StandInServer.Reply.ok("");
        });
        StandInServer.api("logout", false, call -> {
            Store.sessions.remove(call.sid);
            return StandInServer.Reply.ok("");
        });
    }

    private static StandInServer.Reply versionCheck(StandInServer.Call call) throws Exception {
        String newest = System.getProperty("version.name", "1.3");
        if (compare(call.param("oldVersion", "0"), newest) >= 0) {
            return StandInServer.Reply.ok("");
        }
        String name = "AppUpdate" + newest + ".apk";
        if (Store.file(name) == null) {
            String log = System.getProperty("server.log");
            File beside = log == null ? new File("target") : new File(log).getAbsoluteFile().getParentFile();
            File apk = new File(System.getProperty("update.apk", new File(beside, "resources.ap_").getPath()));
            Store.putFile(name, Files.readAllBytes(apk.toPath()));
        }
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("version_name", newest);
        res.put("version_abstract", System.getProperty("version.abstract", "新版本 " + newest + "||修复了一些问题"));
        res.put("version_address", Store.FILES + name);
        return StandInServer.Reply.ok(res);
    }

    /** Compares dotted version names by their numbers. */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String newPending(String phone, boolean reset) {
        String sid = UUID.randomUUID().toString().replace("-", "");
        pending.put(sid, new Pending(phone, reset));
        return sid;
    }

    private static Map<String, Object> sid(String sid) {
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("sID", sid);
        return res;
    }

    private static void sendCode(String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        codes.put(phone, code);
        StandInServer.log("sms code for " + phone + ": " + code);
    }
}
