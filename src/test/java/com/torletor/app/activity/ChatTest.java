/*
 * Robolectric tests of chat that run several generated users in turn against a local chat relay,
 * acting as one user through MainActivity and chat screens and as others either through the app or
 * by posting to the relay directly. Progress on the relay is seen by counting exact lines in the
 * server log file named by the server.log system property, always against a count taken before the
 * action. main holds the current MainActivity; mainAs replaces it with one signed in as another
 * user, and close tears it down after each test.
 */
package com.torletor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.torletor.tyg.R;
import com.torletor.tyg.TestSupport;
import com.torletor.tyg.bean.ChatBean;
import com.torletor.tyg.bean.ChatContentBean;
import com.torletor.tyg.bean.GroupBean;
import com.torletor.tyg.config.ChatListFragment;
import com.torletor.tyg.prefs.ChatDao;
import com.torletor.tyg.prefs.PreferenceHelper;
import com.torletor.tyg.util.Md5Util;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Issue 9: chat sign-in, the chat list, a conversation, strangers' messages, chat from posts and comments. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
	private ActivityController<MainActivity> main;

	@After
	public void close() {
		if (main != null) {
			main.pause().stop().destroy();
		}
	}

	/**
	 * Up to 200 rounds of idling the main looper, checking and sleeping 50 ms, about ten seconds
	 * in all, before failing with the name of what was awaited.
	 */
	static void waitFor(String what, BooleanSupplier condition) {
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		throw new AssertionError("timed out waiting for " + what);
	}

	static long logCount(String line) {
		try {
			// Reads the whole log on each call; a missing property or file turns into a
			// RuntimeException.
			return Files.readAllLines(Paths.get(System.getProperty("server.log"))).stream().filter(line::equals).count();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** The app runs as this account from now on, as its login leaves the prefs. */
	static void useAccount(String[] user) {
		// User arrays hold id, phone, password and session id at indexes 0 to 3; they are written
		// to the same keys a login fills.
		PreferenceHelper prefs = PreferenceHelper.getInstance(RuntimeEnvironment.getApplication());
		prefs.putString("sId", user[3]);
		prefs.putString("phone", user[1]);
		prefs.putString("userPASSWORD", user[2]);
		prefs.putString("userID", user[0]);
		prefs.putInt("login_state", 1);
	}

	/** The main screen as this user, signed in to chat. */
	void mainAs(String[] user) {
		if (main != null) {
			main.pause().stop().destroy();
		}
		useAccount(user);
		// Baseline taken before building, so only a new sign-in line for this user ends the wait.
		long before = logCount("chat/login " + user[0] + " -> ok");
		main = Robolectric.buildActivity(MainActivity.class).setup();
		waitFor("chat sign-in", () -> logCount("chat/login " + user[0] + " -> ok") > before);
	}

	/**
	 * Runs ChatContentActivity through its full setup with an empty icon extra.
	 */
	static ActivityController<ChatContentActivity> openChat(String friendId, String friendName) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatContentActivity.class);
		intent.putExtra("friendId", friendId);
		intent.putExtra("friendName", friendName);
		intent.putExtra("friendIcon", "");
		return Robolectric.buildActivity(ChatContentActivity.class, intent).setup();
	}

	/** Types text after what the input holds, presses send and waits for the relay to have the message. */
	static void send(ChatContentActivity chat, String from, String to, String text) {
		// Appends rather than replaces, so an emoji already in the input is sent too; the expected
		// log line uses the whole input as it stands after appending.
		chat.inputEdit.append(text);
		String line = "chat/send " + from + " -> " + to + ": " + chat.inputEdit.getText();
		long before = logCount(line);
		chat.findViewById(R.id.send_btn).performClick();
		waitFor("send", () -> logCount(line) > before);
	}

	/** The partner writes from another device, straight to the chat relay, while this app stays signed in. */
	static void partnerSends(String[] from, String[] to, String text) throws Exception {
		// Signs in with the password hashed twice by Md5Util and sends with a msgid made unique by
		// nanoTime.
		String token = new JSONObject(relay("/chat/login", "user", from[0], "pwd",
				Md5Util.md5Hex(Md5Util.md5Hex(from[2])))).getString("token");
		relay("/chat/send", "token", token, "to", to[0], "msgid", "m" + System.nanoTime(), "text", text, "time",
				String.valueOf(System.currentTimeMillis()));
	}

	static String relay(String path, String... keyValues) {
		try {
			StringBuilder form = new StringBuilder();
			// Keys go in as given and values URL-encoded as UTF-8: ("user", "7", "text", "a b")
			// gives user=7&text=a+b. Writing a body makes the connection send a POST.
			for (int i = 0; i < keyValues.length; i += 2) {
				form.append(i == 0 ? "" : "&").append(keyValues[i]).append('=')
						.append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
			}
			HttpURLConnection conn = (HttpURLConnection) new URL("http://localhost:8080" + path).openConnection();
			conn.setDoOutput(true);
			try (OutputStream out = conn.getOutputStream()) {
				out.write(form.toString().getBytes(StandardCharsets.UTF_8));
			}
			try (InputStream in = conn.getInputStream()) {
				return new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** The other user, in turn: signs in on the app, writes to "to" and leaves. */
	void sendAs(String[] from, String[] to, String text) {
		mainAs(from);
		ActivityController<ChatContentActivity> chat = openChat(to[0], "friend");
		send(chat.get(), from[0], to[0], text);
		chat.pause().stop().destroy();
	}

	ChatListFragment chatList() {
		for (Fragment fragment : main.get().getSupportFragmentManager().getFragments()) {
			if (fragment instanceof ChatListFragment) {
				return (ChatListFragment) fragment;
			}
		}
		throw new AssertionError("no chat list");
	}

	ListView chatListView() {
		return (ListView) chatList().getView().findViewById(R.id.list);
	}

	/**
	 * Counts adapter rows whose content equals text exactly, so a duplicate arrival shows as 2.
	 */
	static int shown(ChatContentActivity chat, String text) {
		int n = 0;
		for (int i = 0; i < chat.chatAdapter.getCount(); i++) {
			n += text.equals(((ChatContentBean) chat.chatAdapter.getItem(i)).getContent()) ? 1 : 0;
		}
		return n;
	}

	@Test
	public void signInAndIncomingMessageLightsChatTabBadge() {
		String[] a = TestSupport.newUser();
		String[] b = TestSupport.newUser();
		sendAs(b, a, "你好");
		mainAs(a);
		waitFor("badge", () -> main.get().findViewById(R.id.main_badgeImage).getVisibility() == View.VISIBLE);
		main.get().findViewById(R.id.main_radiobtn_chat).performClick();
		assertEquals(View.GONE, main.get().findViewById(R.id.main_badgeImage).getVisibility());
	}

	@Test
	public void chatListUpdatesRowOpensAndDeletesConversation() {
		String[] a = TestSupport.newUser();
		String[] b = TestSupport.newUser();
		sendAs(a, b, "在吗");
		sendAs(b, a, "在的[ok]");
		mainAs(a);
		ListView list = chatListView();
		waitFor("row update", () -> list.getCount() == 1 && "在的[ok]".equals(((ChatBean) list.getItemAtPosition(0)).getLastMsg()));
		assertEquals("在的[ok]", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.contact_last_message))
				.getText().toString());

		shadowOf(list).performItemClick(0);
		Intent opened = shadowOf(main.get()).getNextStartedActivity();
		assertEquals(ChatContentActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals(b[0], opened.getStringExtra("friendId"));

		assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, list.getAdapter().getCount());
		assertEquals(0, ChatDao.getInstance(main.get()).queryChatContents(b[0], a[0]).size());
	}

	@Test
	public void conversationSendsEmojiLoadsOlderAndShowsArrivalOnce() throws Exception {
		String[] a = TestSupport.newUser();
		String[] b = TestSupport.newUser();
		mainAs(a);
		main.pause();
		ActivityController<ChatContentActivity> controller = openChat(b[0], "B");
		ChatContentActivity chat = controller.get();
		controller.pause().resume();
		partnerSends(b, a, "来自B");
		waitFor("arrival while open", () -> shown(chat, "来自B") == 1);
		assertEquals(View.GONE, main.get().findViewById(R.id.main_badgeImage).getVisibility());

		chat.findViewById(R.id.face_btn).performClick();
		assertEquals(View.VISIBLE, chat.findViewById(R.id.bottom_rl).getVisibility());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		ViewPager pager = (ViewPager) chat.findViewById(R.id.face_viewpager);
		GridView faces = null;
		for (int i = 0; i < pager.getChildCount(); i++) {
			GridView page = (GridView) pager.getChildAt(i).findViewById(R.id.gridview);
			// The emoji page is the one whose first item is a01; if none matches, faces stays
			// null.
			faces = page.getAdapter().getItem(0).equals(R.drawable.a01) ? page : faces;
		}
		chat.inputEdit.append("[ok]");
		chat.findViewById(R.id.img_backspace).performClick();
		// Backspace removes one character of typed [ok], so plain bracket text is not treated as a
		// single emoji.
		assertEquals("[ok", chat.inputEdit.getText().toString());
		chat.inputEdit.getText().clear();
		chat.inputEdit.append("你好");
		shadowOf(faces).performItemClick(1);
		// Picking item 1 of that page appends a tag holding the a02 resource id; the bubble must
		// then render it as one ImageSpan.
		String sent = "你好[emoji" + R.drawable.a02 + "]";
		assertEquals(sent, chat.inputEdit.getText().toString());
		// Sending an empty string sends the input exactly as it stands.
		send(chat, a[0], b[0], "");
		assertEquals(1, shown(chat, sent));
		ListView list = (ListView) chat.findViewById(R.id.chat_list);
		TextView bubble = (TextView) list.getAdapter().getView(list.getCount() - 1, null, list)
				.findViewById(R.id.contact_last_message);
		assertEquals(1, ((Spanned) bubble.getText()).getSpans(0, bubble.length(), ImageSpan.class).length);
		for (int i = 1; i <= 4; i++) {
			send(chat, a[0], b[0], "m" + i);
		}
		controller.pause().stop().destroy();
		main.resume();

		ListView rows = chatListView();
		shadowOf(rows).performItemClick(0);
		ActivityController<ChatContentActivity> again = Robolectric.buildActivity(ChatContentActivity.class,
				shadowOf(main.get()).getNextStartedActivity()).setup();
		ChatContentActivity reopened = again.get();
		assertEquals(1, ChatDao.getInstance(reopened).queryChatContents(b[0], a[0]).stream()
				.filter(m -> "来自B".equals(m.getContent())).count());
		// Six messages are stored (b's, the emoji one and m1 to m4), but the reopened screen
		// starts with 5, so b's message is off the first page.
		assertEquals(5, reopened.chatAdapter.getCount());
		ListView older = (ListView) reopened.findViewById(R.id.chat_list);
		// Simulates a touch scroll reaching the top; after two seconds the older message must be
		// loaded at position 0, making 6.
		reopened.onScrollStateChanged(older, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
		older.setSelection(0);
		reopened.onScroll(older, 0, 1, older.getCount());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(6, reopened.chatAdapter.getCount());
		assertEquals("来自B", ((ChatContentBean) reopened.chatAdapter.getItem(0)).getContent());
		again.pause().stop().destroy();
	}

	@Test
	public void strangersMessagesGoToSayHello() {
		String[] a = TestSupport.newUser();
		String[] b = TestSupport.newUser();
		String[] c = TestSupport.newUser();
		sendAs(b, a, "我是B");
		sendAs(c, a, "我是C");
		mainAs(a);
		View redPoint = chatList().getView().findViewById(R.id.red_point);
		waitFor("both", () -> redPoint.getVisibility() == View.VISIBLE && ChatListFragment.chatContentBean.getList().size() == 2);
		assertEquals(0, chatListView().getAdapter().getCount());

		chatList().getView().findViewById(R.id.say_hello).performClick();
		Intent intent = shadowOf(main.get()).getNextStartedActivity();
		ActivityController<SayHelloActivity> hello = Robolectric.buildActivity(SayHelloActivity.class, intent).setup();
		ListView list = (ListView) hello.get().findViewById(R.id.listview);
		assertEquals(2, list.getAdapter().getCount());
		// Row order is not relied on, so c's row is found by user id.
		int cRow = c[0].equals(((ChatBean) list.getAdapter().getItem(0)).getUserId()) ? 0 : 1;
		list.getAdapter().getView(cRow, null, list).findViewById(R.id.chatIgnoreButton).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, list.getAdapter().getCount());
		assertEquals(b[0], ((ChatBean) list.getAdapter().getItem(0)).getUserId());

		// Opening b's row must start a chat with b and finish the say-hello screen.
		shadowOf(list).performItemClick(0);
		Intent open = shadowOf(hello.get()).getNextStartedActivity();
		assertEquals(b[0], open.getStringExtra("friendId"));
		assertTrue(hello.get().isFinishing());
		ActivityController<ChatContentActivity> chat = Robolectric.buildActivity(ChatContentActivity.class, open).setup();
		assertEquals(1, shown(chat.get(), "我是B"));
		chat.pause().stop().destroy();
		main.pause().resume();
		assertEquals(1, chatListView().getAdapter().getCount());
		assertEquals(b[0], ((ChatBean) chatListView().getAdapter().getItem(0)).getUserId());
	}

	@Test
	public void chatButtonsOnPostAndCommentOpenConversationWithAuthor() throws Exception {
		String[] author = TestSupport.newUser();
		String name = "chat" + System.nanoTime() % 100000000;
		TestSupport.post("createGroup", author[3], "groupName", name, "groupAbstract", "about", "groupClass", "1",
				"groupTag", "");
		String gid = new JSONArray(new JSONObject(TestSupport.post("getGroupList", author[3], "type", "1", "groupClass",
				"0", "search", name, "page", "1", "num", "10")).getString("res")).getJSONObject(0).getString("group_id");
		TestSupport.post("postNews", author[3], "gid", gid, "content", "帖子", "newsImg", "");
		String[] reader = TestSupport.loginNewUser(RuntimeEnvironment.getApplication());

		GroupBean group = new GroupBean();
		group.setGroup_id(gid);
		group.setGroup_name(name);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicActivity.class);
		intent.putExtra("group", group);
		ActivityController<TopicActivity> topic = Robolectric.buildActivity(TopicActivity.class, intent).setup();
		ListView posts = (ListView) topic.get().findViewById(R.id.lv_posts_list);
		waitFor("posts", () -> posts.getAdapter().getCount() - posts.getHeaderViewsCount() - posts.getFooterViewsCount() > 0);
		// The first real post follows the header views.
		int first = posts.getHeaderViewsCount();
		posts.getAdapter().getView(first, null, posts).findViewById(R.id.concernActionButton).performClick();
		Intent chat = shadowOf(topic.get()).getNextStartedActivity();
		assertEquals(ChatContentActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals(author[0], chat.getStringExtra("friendId"));
		assertSame(ChatListFragment.chatContentBean, chat.getSerializableExtra("intentBean"));
		// Pressing the post's button must already record a chat between author and reader.
		assertTrue(ChatDao.getInstance(topic.get()).existsChat(author[0], reader[0]));

		String nid = topic.get().postList.get(0).getNews_id();
		TestSupport.post("comment", author[3], "nid", nid, "atUserId", "", "content", "评论");
		Intent comments = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class);
		comments.putExtra("nid", nid);
		ActivityController<CommentActivity> page = Robolectric.buildActivity(CommentActivity.class, comments).setup();
		// The adapter may still be null until comments load, which the wait below allows for.
		ListView rows = page.get().commentList;
		waitFor("comments", () -> rows.getAdapter() != null && rows.getAdapter().getCount() - rows.getHeaderViewsCount() > 0);
		rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows).findViewById(R.id.message_go).performClick();
		Intent fromComment = shadowOf(page.get()).getNextStartedActivity();
		assertNotNull(fromComment);
		assertEquals(author[0], fromComment.getStringExtra("friendId"));
		assertSame(ChatListFragment.chatContentBean, fromComment.getSerializableExtra("intentBean"));
		assertEquals(ChatContentActivity.class.getName(), fromComment.getComponent().getClassName());
		page.pause().stop().destroy();
		topic.pause().stop().destroy();

		// the chat the post's button made has no message yet; deleting it still takes its row away
		main = Robolectric.buildActivity(MainActivity.class).setup();
		ListView list = chatListView();
		assertEquals(1, list.getAdapter().getCount());
		list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, list.getAdapter().getCount());
	}
}
