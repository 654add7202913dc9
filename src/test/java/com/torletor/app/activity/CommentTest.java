/*
 * Drives the comment screen and the group page's bullet comments under Robolectric, seeding posts
 * and comments through server calls and checking both the views and what the server stores. Before
 * each test a fresh user logs in. groupWithPost then builds a group with one post, and the page
 * helpers from TopicTest open it. openComments reaches CommentActivity from the first post's row.
 * commentRow forces a layout so row views exist before they are read, and waitFor polls because
 * loads finish after the triggering call returns.
 */
package com.torletor.app.activity;

import static com.torletor.app.activity.TopicTest.call;
import static com.torletor.app.activity.TopicTest.context;
import static com.torletor.app.activity.TopicTest.newGroup;
import static com.torletor.app.activity.TopicTest.nextStarted;
import static com.torletor.app.activity.TopicTest.openGroup;
import static com.torletor.app.activity.TopicTest.postNews;
import static com.torletor.app.activity.TopicTest.row;
import static com.torletor.app.activity.TopicTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.torletor.tyg.R;
import com.torletor.tyg.TestSupport;
import com.torletor.tyg.prefs.PreferenceHelper;

import java.util.List;

import master.flame.danmaku.a.m;
import master.flame.danmaku.b.b.c_2;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Issue 5: comments (list, reply, font) and bullet comments on the group page. */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {
	/**
	 * Session of the viewer logged in before each test, used for read calls and for the one
	 * comment the viewer posts himself.
	 */
	private String sid;

	@Before
	public void login() {
		TestSupport.loginNewUser(context());
		// Read back from preferences so server calls act as the same user the activities see.
		sid = PreferenceHelper.getInstance(context()).getString("sId", "");
	}

	/** A group with one post by its owner: {gid, ownerSid, ownerUid, nid}. */
	static String[] groupWithPost(String content) throws Exception {
		String[] group = newGroup();
		postNews(group[1], group[0], content);
		// Asking for page 1 with num 1 makes row 0 the only row, which is the post just made; its
		// news_id becomes the fourth array slot.
		String nid = new JSONArray(call("getGroupNews", group[1], "gid", group[0], "page", "1", "num", "1")
				.getString("res")).getJSONObject(0).getString("news_id");
		return new String[] {group[0], group[1], group[2], nid};
	}

	static CommentActivity openComments(TopicActivity page, int expected) {
		// The click on the first row's comment action is expected to start CommentActivity, which
		// is then built from that started intent so it gets the post's extras.
		row(page, 0).findViewById(R.id.groupNewsCommentActionLayout).performClick();
		CommentActivity comments = Robolectric.buildActivity(CommentActivity.class,
				nextStarted(page, CommentActivity.class)).setup().get();
		// Waiting for the loading layout to be GONE as well as the count means callers read rows
		// only after the load has fully finished.
		waitFor("comments", () -> comments.comments.size() == expected && comments.loadingLayout.getVisibility() == View.GONE);
		return comments;
	}

	static View commentRow(CommentActivity comments, int position) {
		ListView list = comments.commentList;
		// ListView creates children only after measure and layout; a fixed 480 by 6000 box makes
		// rows exist without a window.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 6000);
		// getChildAt counts visible children, so an adapter position is shifted by the first
		// visible one, e.g. position 20 with 15 first visible gives child 5.
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	@Test
	public void replyWithFontAndColour() throws Exception {
		String[] post = groupWithPost("求评论");
		// The owner's plain comment (empty atUserId) is checked for status "1" so a failed seed
		// fails here, not later on the screen.
		assertEquals("1", call("comment", post[1], "nid", post[3], "atUserId", "", "content", "沙发",
				"font_color", "0", "font_size", "18", "comment_type", "").getString("status"));
		String ownerName = call("getUserCenter", sid, "userId", post[2]).getJSONObject("res").getString("name");
		TopicActivity page = openGroup(post[0], 1);
		CommentActivity comments = openComments(page, 1);
		assertEquals("沙发", ((TextView) commentRow(comments, 0).findViewById(R.id.feed_content)).getText().toString());

		// reply to the first comment, large red text
		comments.commentList.performItemClick(commentRow(comments, 0), 0, 0);
		assertEquals("回复" + ownerName, comments.commentInput.getHint().toString());
		comments.findViewById(R.id.btn_emoji).performClick();
		GridView colours = (GridView) comments.findViewById(R.id.grid_color);
		assertEquals(View.VISIBLE, colours.getVisibility());
		// Two picks in the colour grid, positions 1 and 4; the stored bullet below is compared
		// against what they produce.
		colours.performItemClick(null, 1, 1);
		colours.performItemClick(null, 4, 4);
		comments.commentInput.setText("同意");
		comments.findViewById(R.id.btn_submit_commment).performClick();
		waitFor("posted", () -> comments.comments.size() == 2);
		assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

		// Index 1 of the server list is the reply; its at_user_id must be the owner's uid,
		// post[2].
		JSONObject second = new JSONArray(call("getCommentList", sid, "nid", post[3], "page", "1", "num", "20")
				.getString("res")).getJSONObject(1);
		assertEquals("同意", second.getString("comment_content"));
		assertEquals(post[2], second.getString("at_user_id"));
		JSONObject bullet = new JSONArray(call("getCommentBullet", sid, "nid", post[3]).getString("res")).getJSONObject(1);
		// The reply's bullet "c" field is compared whole, so any change in how colour or size are
		// encoded fails here.
		assertEquals("1.5,16711680,1,25", bullet.getString("c"));

		// the page's count follows
		waitFor("count", () -> "2".equals(page.postList.get(0).getComment_number()));
		assertEquals("2", ((TextView) row(page, 0).findViewById(R.id.groupNewsCommentActionText)).getText().toString());

		// reopened, the reply row names whom it answers
		CommentActivity again = openComments(page, 2);
		TextView replyTo = (TextView) commentRow(again, 1).findViewById(R.id.feed_address);
		waitFor("reply-to name", () -> ownerName.equals(replyTo.getText().toString()));
	}

	@Test
	public void commentsArePagedAndBracketsShowAsText() throws Exception {
		String[] post = groupWithPost("热帖");
		// Twenty plain comments fill the first page, which openComments waits for; the 21st, with
		// bracketed text, lands on page 2.
		for (int i = 1; i <= 20; i++) {
			call("comment", post[1], "nid", post[3], "atUserId", "", "content", "评论" + i, "font_color", "0",
					"font_size", "18", "comment_type", "");
		}
		call("comment", post[1], "nid", post[3], "atUserId", "", "content", "[ok] 好的", "font_color", "0",
				"font_size", "18", "comment_type", "");
		TopicActivity page = openGroup(post[0], 1);
		CommentActivity comments = openComments(page, 20);
		// Selecting and laying out row 19, the last loaded one, is what makes the screen fetch the
		// next page.
		comments.commentList.setSelection(19);
		commentRow(comments, 19);
		waitFor("page 2", () -> comments.comments.size() == 21);
		assertEquals("[ok] 好的", ((TextView) commentRow(comments, 20).findViewById(R.id.feed_content)).getText().toString());
	}

	@Test
	public void bulletCommentsPlayAndFollowNewComments() throws Exception {
		String[] post = groupWithPost("弹幕帖");
		call("comment", post[1], "nid", post[3], "atUserId", "", "content", "飘过", "font_color", "255",
				"font_size", "18", "comment_type", "");
		TopicActivity page = openGroup(post[0], 1);

		// the menu's bullet box switches every post's bullets and its own label
		page.findViewById(R.id.iv_detail_proc).performClick();
		CheckBox box = (CheckBox) page.menuWindow.getContentView().findViewById(R.id.checkbox_danmup);
		box.performClick();
		assertEquals("关闭弹幕", box.getText().toString());
		assertTrue(page.itemList.get(0));
		m bullets = (m) row(page, 0).findViewById(R.id.danmakuview);
		waitFor("playing", () -> bullets.isStarted());
		List<c_2> items = bullets.getDanmakus().getItems();
		assertEquals(1, items.size());
		assertEquals("飘过", items.get(0).text);
		// font_color 255 is 0x0000FF; the bullet keeps those bits with full alpha added, giving
		// 0xFF0000FF.
		assertEquals(0xFF0000FF, items.get(0).textColor);

		// a new comment reloads the playing bullets
		call("comment", sid, "nid", post[3], "atUserId", "", "content", "我也来", "font_color", "0",
				"font_size", "25", "comment_type", "");
		// The broadcast carries the nid, text, colour as a long and size; position 0 and type 0
		// point it at the first post, whose count must become 2.
		page.sendBroadcast(new Intent("com.torletor.tyg.activity.TopicActivity.comment").putExtra("type", 0)
				.putExtra("position", 0).putExtra("nid", post[3]).putExtra("comment_content", "我也来")
				.putExtra("font_color", 0L).putExtra("font_size", 25));
		waitFor("reloaded", () -> {
			// Rebinding row 0 on each poll lets the row apply the reloaded bullets.
			row(page, 0);
			return bullets.isStarted() && bullets.getDanmakus().size() == 2;
		});
		assertEquals("2", page.postList.get(0).getComment_number());

		box.performClick();
		assertEquals("开启弹幕", box.getText().toString());
		row(page, 0);
		// Unticking relabels the box, and after a rebind the row hides its bullet view as
		// INVISIBLE.
		assertEquals(View.INVISIBLE, bullets.getVisibility());
	}
}
