/*
 * Tests of TopicActivity, the group page, against the backend reached through TestSupport.post.
 * The helpers make a group owned by a fresh user, add posts, read the server's post list and open
 * the page, then wait on the activity's own fields (requestDone, loading, postList) and statics
 * (isJoined, needRefresh). Before each test a different fresh user is logged into the app, so the
 * page is seen by a non-member unless a test writes the owner's session into the preferences.
 * Assertions check both the page state and what the server then reports.
 */
package com.torletor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.torletor.tyg.R;
import com.torletor.tyg.TestSupport;
import com.torletor.tyg.bean.GroupBean;
import com.torletor.tyg.view.RefreshableView;

import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Issue 5: the group page (posts, joining, likes, closing a post). */
@RunWith(RobolectricTestRunner.class)
public class TopicTest {
	static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * Idles the main looper before each check, up to 200 rounds of 50 ms, and throws an
	 * AssertionError naming what was awaited; an interrupt is rethrown unchecked.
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

	/**
	 * keyValues alternate key and value; the response body must be a JSON object or the
	 * constructor throws.
	 */
	static JSONObject call(String api, String sid, String... keyValues) throws Exception {
		return new JSONObject(TestSupport.post(api, sid, keyValues));
	}

	/** A new group owned by a new user: {gid, ownerSid, ownerUid}. */
	static String[] newGroup() throws Exception {
		// newUser returns {uid, phone, password, sID}, so owner[3] is the session id and owner[0]
		// the user id.
		String[] owner = TestSupport.newUser();
		// The nanoTime suffix, below 100000000, keeps group names apart between runs so the search
		// below finds this group.
		String name = "吧" + System.nanoTime() % 100000000;
		assertEquals("1", call("createGroup", owner[3], "groupName", name, "groupAbstract", "about",
				"groupClass", "1", "groupTag", "").getString("status"));
		// Searches the owner's own groups for the name and takes the first hit's id.
		JSONArray mine = new JSONArray(call("getGroupList", owner[3], "type", "1", "groupClass", "0",
				"search", name, "page", "1", "num", "10").getString("res"));
		return new String[] {mine.getJSONObject(0).getString("group_id"), owner[3], owner[0]};
	}

	static void postNews(String sid, String gid, String content) throws Exception {
		assertEquals("1", call("postNews", sid, "gid", gid, "content", content, "newsImg", "").getString("status"));
	}

	/** The server's view of a group's posts for a session. */
	static JSONArray serverPosts(String sid, String gid) throws Exception {
		JSONObject res = call("getGroupNews", sid, "gid", gid, "page", "1", "num", "50");
		// A status other than "1" yields an empty array instead of an exception, so a test sees
		// zero posts.
		return "1".equals(res.getString("status")) ? new JSONArray(res.getString("res")) : new JSONArray();
	}

	/** Opens the group page as a group row does (extra "group") and waits for the first page. */
	static TopicActivity openGroup(String gid, int expectedPosts) {
		GroupBean group = new GroupBean();
		group.setGroup_id(gid);
		group.setGroup_name("测试吧");
		Intent intent = new Intent(context(), TopicActivity.class).putExtra("group", group);
		TopicActivity page = Robolectric.buildActivity(TopicActivity.class, intent).setup().get();
		// The count must match exactly; a group with 12 posts is opened expecting 10, the size of
		// the first page.
		waitFor("posts and relation", () -> page.requestDone && page.postList.size() == expectedPosts && !page.loading);
		return page;
	}

	/** The laid-out row view of a post. */
	static View row(TopicActivity page, int position) {
		// Measuring and laying out the list at a fixed 480 by 8000 makes it create row views; the
		// child index is the position minus the first visible position.
		ListView list = page.listView;
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 8000);
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	static Intent nextStarted(Activity activity, Class<?> type) {
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertNotNull("nothing started", started);
		assertEquals(type.getName(), started.getComponent().getClassName());
		return started;
	}

	@Before
	public void login() {
		TestSupport.loginNewUser(context());
	}

	@Test
	public void openGroupListsPostsPagesAndReloads() throws Exception {
		String[] group = newGroup();
		for (int i = 1; i <= 12; i++) {
			postNews(group[1], group[0], "帖子" + i);
		}
		TopicActivity page = openGroup(group[0], 10);
		assertEquals("帖子12", page.postList.get(0).getNews_content());
		// isJoined is static, so it reflects the last page loaded; the app's user is not the owner
		// and has not joined.
		assertFalse("not a member yet", TopicActivity.isJoined);
		assertEquals("2", page.relationCode);

		// scrolling to the end loads the next page
		page.onScroll(page.listView, 5, 5, 10);
		waitFor("page 2", () -> page.postList.size() == 12 && !page.loading);
		assertTrue(page.dataLoaded);

		// pulling down reloads from page 1
		postNews(group[1], group[0], "帖子13");
		page.refreshView.startRefreshing();
		// Pulling down replaces the list with page 1: 10 posts with the newest, post 13, first.
		waitFor("reload", () -> page.postList.size() == 10 && "帖子13".equals(page.postList.get(0).getNews_content()));
		waitFor("refresh ends", () -> page.refreshView.getRefreshState() == RefreshableView.STATUS_REFRESH_FINISHED);

		// a new post's broadcast reloads too
		postNews(group[1], group[0], "帖子14");
		page.sendBroadcast(new Intent("com.torletor.tyg.activity.TopicActivity.news"));
		waitFor("news reload", () -> !page.postList.isEmpty() && "帖子14".equals(page.postList.get(0).getNews_content()));
	}

	@Test
	public void joinFromTheMenu() throws Exception {
		String[] group = newGroup();
		TopicActivity page = openGroup(group[0], 0);
		page.findViewById(R.id.iv_detail_proc).performClick();
		// The menu window exists only after the menu button was clicked.
		TextView join = (TextView) page.menuWindow.getContentView().findViewById(R.id.tv_join_in);
		assertEquals(View.VISIBLE, join.getVisibility());
		join.performClick();
		waitFor("joined", () -> TopicActivity.isJoined);
		// Asks the server, with the owner's session, about the app user's relation to the group;
		// nexus_sign "1" means the join took effect.
		String uid = TestSupport.post("getNexus", group[1], "gid", group[0], "uid",
				com.torletor.tyg.prefs.PreferenceHelper.getInstance(context()).getString("userID", ""));
		assertEquals("1", new JSONObject(uid).getJSONObject("res").getString("nexus_sign"));
		page.findViewById(R.id.iv_detail_proc).performClick();
		// Reopening the menu after joining hides the join item.
		assertEquals(View.GONE, join.getVisibility());
		page.menuWindow.getContentView().findViewById(R.id.tv_group_manage).performClick();
		assertEquals(group[0], ((GroupBean) nextStarted(page, GroupInfoToCommonUserActivity.class)
				.getSerializableExtra("group")).getGroup_id());
	}

	@Test
	public void likeJoinsFirstAndCountsOnce() throws Exception {
		String[] group = newGroup();
		postNews(group[1], group[0], "来赞我");
		// The owner likes the post first, so the app user sees a count of 1 before liking.
		assertEquals("1", call("clickSupport", group[1], "nid", serverPosts(group[1], group[0])
				.getJSONObject(0).getString("news_id")).getString("status"));
		TopicActivity page = openGroup(group[0], 1);
		// An empty support id must be treated as not liked, so the click goes through and raises
		// the count from 1 to 2.
		page.postList.get(0).setSupport_id(""); // a backend may send "" for not liked
		CheckBox like = (CheckBox) row(page, 0).findViewById(R.id.expressActionToggleButton);
		assertEquals("1", like.getText().toString());
		like.performClick();
		waitFor("liked", () -> "2".equals(page.postList.get(0).getSupport_number()));
		assertEquals("2", page.postList.get(0).getSupport_id());
		String sid = com.torletor.tyg.prefs.PreferenceHelper.getInstance(context()).getString("sId", "");
		// Liking in a group the user has not joined first joins it; getNexus with the app user's
		// session then returns status 1.
		waitFor("joined first", () -> {
			try {
				return "1".equals(call("getNexus", sid, "gid", group[0]).getString("status"));
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		assertEquals("2", serverPosts(sid, group[0]).getJSONObject(0).getString("support_number"));
		assertTrue("page reloads after the silent join", TopicActivity.needRefresh);
	}

	@Test
	public void secondLikeIsRefused() throws Exception {
		String[] group = newGroup();
		postNews(group[1], group[0], "只能赞一次");
		String sid = com.torletor.tyg.prefs.PreferenceHelper.getInstance(context()).getString("sId", "");
		String nid = serverPosts(sid, group[0]).getJSONObject(0).getString("news_id");
		assertEquals("1", call("clickSupport", sid, "nid", nid).getString("status"));

		TopicActivity page = openGroup(group[0], 1);
		// The post already carries a support id because the app user liked it through the api
		// above.
		assertNotNull("the server marks my like", page.postList.get(0).getSupport_id());
		((CheckBox) row(page, 0).findViewById(R.id.expressActionToggleButton)).performClick();
		// Idling lets the refusal toast show; the server count stays at 1.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("您已经赞过了", ShadowToast.getTextOfLatestToast());
		assertEquals("1", serverPosts(sid, group[0]).getJSONObject(0).getString("support_number"));
	}

	@Test
	public void managerClosesAPost() throws Exception {
		String[] group = newGroup();
		postNews(group[1], group[0], "留下");
		postNews(group[1], group[0], "关掉");
		postNews(group[1], group[0], "也关掉");
		com.torletor.tyg.prefs.PreferenceHelper prefs = com.torletor.tyg.prefs.PreferenceHelper.getInstance(context());
		// Switching the app's session to the owner makes the close button visible on each row.
		prefs.putString("sId", group[1]);
		prefs.putString("userID", group[2]);
		TopicActivity page = openGroup(group[0], 3);
		View close = row(page, 0).findViewById(R.id.deleteActionButton);
		View closeNext = row(page, 1).findViewById(R.id.deleteActionButton);
		assertEquals("the owner sees the close button", View.VISIBLE, close.getVisibility());
		close.performClick();
		// Both closes are sent before either reply returns; rows 0 and 1 are the two newest posts,
		// so only the oldest, "留下", remains.
		closeNext.performClick(); // before the first reply
		waitFor("closed", () -> page.postList.size() == 1);
		assertEquals("本条信息关闭成功", ShadowToast.getTextOfLatestToast());
		assertEquals("留下", page.postList.get(0).getNews_content());
		JSONArray left = serverPosts(group[1], group[0]);
		assertEquals(1, left.length());
		assertEquals("留下", left.getJSONObject(0).getString("news_content"));

		// the menu leads the owner to the group's management and members
		page.findViewById(R.id.iv_detail_proc).performClick();
		page.menuWindow.getContentView().findViewById(R.id.tv_group_manage).performClick();
		assertEquals(group[0], ((GroupBean) nextStarted(page, GroupManageActivity.class)
				.getSerializableExtra("group")).getGroup_id());
		page.findViewById(R.id.iv_detail_proc).performClick();
		page.menuWindow.getContentView().findViewById(R.id.tv_group_member).performClick();
		assertEquals(group[0], nextStarted(page, GroupMemberActivity.class).getStringExtra("groupId"));
	}
}
