package com.torletor.tyg;

import android.content.Context;

import com.torletor.tyg.prefs.PreferenceHelper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

/** Shared test helper: talks to the stand-in server and logs a fresh user in. */
public class TestSupport {
	private static final Random RANDOM = new Random();

	/** Posts a form (key, value, key, value...) to an api of the stand-in server and returns the body. */
	public static String post(String apiName, String sid, String... keyValues) {
		try {
			StringBuilder form = new StringBuilder();
			for (int i = 0; i + 1 < keyValues.length; i += 2) {
				form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(keyValues[i], "UTF-8"))
						.append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
			}
			URL url = new URL("http://api.backend.example:8080/demoapi.php?apiName=" + apiName
					+ (sid == null ? "" : "&sID=" + sid));
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			try (OutputStream out = conn.getOutputStream()) {
				out.write(form.toString().getBytes(StandardCharsets.UTF_8));
			}
			try (InputStream in = conn.getInputStream()) {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				in.transferTo(body);
				return body.toString("UTF-8");
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** The last SMS code the server logged for a phone, waiting up to 5 s for one. */
	public static String smsCode(String phone) {
		String prefix = "sms code for " + phone + ": ";
		try {
			for (int i = 0; i < 100; i++) {
				List<String> lines = Files.readAllLines(Paths.get(System.getProperty("server.log")), StandardCharsets.UTF_8);
				for (int j = lines.size() - 1; j >= 0; j--) {
					if (lines.get(j).startsWith(prefix)) {
						return lines.get(j).substring(prefix.length()).trim();
					}
				}
				Thread.sleep(50);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		throw new AssertionError("no sms code for " + phone);
	}

	/** A fresh phone number no test has used. */
	static String newPhone() {
		return "139" + String.format("%08d", RANDOM.nextInt(100000000));
	}

	/** Registers a fresh account through the server's api and logs it in: {uid, phone, password, sID}. */
	public static String[] newUser() {
		try {
			String phone = newPhone();
			String password = "pw" + RANDOM.nextInt(1000000);
			String sid = new JSONObject(post("checkPhone", null, "phone", phone)).getJSONObject("res").getString("sID");
			post("sendMsgCode", sid, "phone", phone);
			post("msgCodeCheck", sid, "phone", phone, "msgCode", smsCode(phone));
			String uid = new JSONObject(post("userRegister", sid, "password", password, "user_location_x", "116.404",
					"user_location_y", "39.915")).getJSONObject("res").getString("uid");
			JSONObject res = new JSONObject(post("userLogin", null, "phone", phone, "pwd", password,
					"user_location_x", "116.404", "user_location_y", "39.915")).getJSONObject("res");
			return new String[] {uid, phone, password, res.getString("sID")};
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** newUser, with the app's prefs written as its own login writes them. */
	public static String[] loginNewUser(Context context) {
		String[] user = newUser();
		PreferenceHelper prefs = PreferenceHelper.getInstance(context);
		prefs.putString("sId", user[3]);
		prefs.putString("phone", user[1]);
		prefs.putString("userPASSWORD", user[2]);
		prefs.putString("userID", user[0]);
		prefs.putString("userLocation_x", "39.915");
		prefs.putString("userLocation_y", "116.404");
		prefs.putInt("login_state", 1);
		return user;
	}
}
