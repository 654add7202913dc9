// Stand-in for the chat SDK (Easemob, com.easemob.chat.EMChatManager): login, conversations, sending and receiving,
// through the stand-in server's chat relay (/chat/login, /chat/send, /chat/poll under the setting chat.server, default
// http://localhost:8080). login() checks the user id and password with the relay; while logged in a background thread
// polls the relay every 300 ms for the user's messages. Each fetched message is kept (getMessage(msgid)), counted as
// unread in its sender's conversation and announced on the main thread by an ordered broadcast of
// getNewMessageBroadcastAction() with the extras msgid and from, one message after the other. logout() stops the polling.
package com.easemob.chat;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.easemob.EMCallBack;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EMChatManager {
	private static final EMChatManager instance = new EMChatManager();
	private static final long POLL_INTERVAL = 300;

	private final EMChatOptions options = new EMChatOptions();
	private final Map<String, EMConversation> conversations = new HashMap<String, EMConversation>();
	private final Map<String, EMMessage> messages = new ConcurrentHashMap<String, EMMessage>();
	/** Messages received before setAppInited(), announced then. */
	private final List<EMMessage> held = new ArrayList<EMMessage>();
	/** Messages waiting for their new-message broadcast, sent one at a time; busy while one is under way. */
	private final List<EMMessage> announcing = new ArrayList<EMMessage>();
	private boolean busy;
	volatile String currentUser;
	/** The relay's session of the logged-in user; null when logged out. */
	private volatile String token;

	public static EMChatManager getInstance() {
		return instance;
	}

	public EMChatOptions getChatOptions() {
		return options;
	}

	public String getNewMessageBroadcastAction() {
		return "easemob.newmsg";
	}

	public void login(final String user, final String pwd, final EMCallBack callback) {
		new Thread(() -> {
			try {
				JSONObject res = post("/chat/login", "user", user, "pwd", pwd);
				if ("1".equals(res.optString("status"))) {
					startSession(user, res.getString("token"));
					callback.onSuccess();
				} else {
					callback.onError(res.optInt("code", 1), res.optString("message"));
				}
			} catch (Exception e) {
				callback.onError(-1, String.valueOf(e));
			}
		}, "chat-login").start();
	}

	public synchronized void logout() {
		token = null;
		currentUser = null;
	}

	public synchronized EMConversation getConversation(String user) {
		EMConversation conversation = conversations.get(user);
		if (conversation == null) {
			conversation = new EMConversation(user);
			conversations.put(user, conversation);
		}
		return conversation;
	}

	public EMMessage getMessage(String msgId) {
		return msgId == null ? null : messages.get(msgId);
	}

	public void sendMessage(final EMMessage message, final EMCallBack callback) {
		final String session = token;
		new Thread(() -> {
			try {
				JSONObject res = post("/chat/send", "token", session == null ? "" : session, "to", message.to,
						"msgid", message.msgId, "text", message.body == null ? "" : message.body.message,
						"time", String.valueOf(message.msgTime));
				if ("1".equals(res.optString("status"))) {
					callback.onSuccess();
				} else {
					callback.onError(res.optInt("code", 1), res.optString("message"));
				}
			} catch (Exception e) {
				callback.onError(-1, String.valueOf(e));
			}
		}, "chat-send").start();
	}

	/** Starts afresh (EMChat.init): logged out, no conversations or messages. */
	synchronized void reset() {
		logout();
		conversations.clear();
		messages.clear();
		held.clear();
		announcing.clear();
		busy = false;
	}

	/** Announces the messages held back until the app said it is ready (main thread). */
	void flushHeld() {
		List<EMMessage> ready;
		synchronized (this) {
			ready = new ArrayList<EMMessage>(held);
			held.clear();
		}
		for (EMMessage message : ready) {
			broadcast(message);
		}
	}

	private synchronized void startSession(String user, String session) {
		if (!user.equals(currentUser)) {
			conversations.clear();
			messages.clear();
			held.clear();
		}
		currentUser = user;
		token = session;
		Thread poller = new Thread(() -> poll(session), "chat-poll");
		poller.setDaemon(true);
		poller.start();
	}

	/** Polls the relay while this session lasts; "after" acknowledges what has been received. */
	private void poll(String session) {
		long after = 0;
		while (session.equals(token)) {
			try {
				JSONArray list = post("/chat/poll", "token", session, "after", String.valueOf(after))
						.optJSONArray("messages");
				for (int i = 0; list != null && i < list.length() && session.equals(token); i++) {
					JSONObject item = list.getJSONObject(i);
					receive(item);
					after = Math.max(after, item.getLong("seq"));
				}
			} catch (Exception e) {
				// the relay is unreachable for now: try again at the next poll
			}
			try {
				Thread.sleep(POLL_INTERVAL);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	private void receive(JSONObject item) throws Exception {
		final EMMessage message = new EMMessage(EMMessage.Type.TXT);
		message.msgId = item.getString("msgid");
		message.from = item.getString("from");
		message.to = item.getString("to");
		message.body = new TextMessageBody(item.getString("text"));
		message.msgTime = item.getLong("time");
		messages.put(message.msgId, message);
		new Handler(Looper.getMainLooper()).post(() -> {
			getConversation(message.from).receive(message);
			synchronized (this) {
				if (!EMChat.getInstance().appInited) {
					held.add(message);
					return;
				}
			}
			broadcast(message);
		});
	}

	/** Announces a message once the announcement before it has gone through all receivers (main thread). */
	private void broadcast(EMMessage message) {
		announcing.add(message);
		if (!busy) {
			announceNext();
		}
	}

	private void announceNext() {
		Context context = EMChat.getInstance().context;
		busy = context != null && !announcing.isEmpty();
		if (!busy) {
			return;
		}
		EMMessage message = announcing.remove(0);
		Intent intent = new Intent(getNewMessageBroadcastAction());
		intent.putExtra("msgid", message.msgId);
		intent.putExtra("from", message.from);
		context.sendOrderedBroadcast(intent, null, new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				announceNext();
			}
		}, null, Activity.RESULT_OK, null, null);
	}

	private static JSONObject post(String path, String... keyValues) throws Exception {
		StringBuilder form = new StringBuilder();
		for (int i = 0; i + 1 < keyValues.length; i += 2) {
			if (form.length() > 0) {
				form.append('&');
			}
			form.append(URLEncoder.encode(keyValues[i], "UTF-8")).append('=')
					.append(URLEncoder.encode(keyValues[i + 1] == null ? "" : keyValues[i + 1], "UTF-8"));
		}
		URL url = new URL(System.getProperty("chat.server", "http://localhost:8080") + path);
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		connection.setConnectTimeout(5000);
		connection.setReadTimeout(10000);
		connection.setDoOutput(true);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		try (OutputStream out = connection.getOutputStream()) {
			out.write(form.toString().getBytes(StandardCharsets.UTF_8));
		}
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		try (InputStream in = connection.getInputStream()) {
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) > 0;) {
				body.write(buffer, 0, n);
			}
		} finally {
			connection.disconnect();
		}
		return new JSONObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
	}
}
