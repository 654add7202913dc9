/*
 * Tests writing, sharing and reporting a group post end to end through the screens, using
 * TopicTest's helpers for the app context, server calls, group creation and opening a group's
 * topic page. The first test goes from the page's menu into GroupNoteActivity and adds text, an
 * emoji and a gallery picture decorated with a dragged sticker in DisposeImageActivity. It then
 * sends the post and sees the reloaded page. The second posts through the API, shares through
 * PopShareActivity into the system chooser, and reports through ReportActivity. layout and touch
 * give views real sizes and synthetic touches where a click alone is not enough.
 */
package com.torletor.app.activity;

import static com.torletor.app.activity.TopicTest.call;
import static com.torletor.app.activity.TopicTest.context;
import static com.torletor.app.activity.TopicTest.newGroup;
import static com.torletor.app.activity.TopicTest.nextStarted;
import static com.torletor.app.activity.TopicTest.openGroup;
import static com.torletor.app.activity.TopicTest.row;
import static com.torletor.app.activity.TopicTest.serverPosts;
import static com.torletor.app.activity.TopicTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.torletor.tyg.R;
import com.torletor.tyg.TestSupport;
import com.torletor.tyg.net.ImageDownloader;
import com.torletor.tyg.util.FaceResources;
import com.torletor.tyg.util2.ImageUtils;
import com.torletor.tyg.util2.PathUtils;
import com.torletor.tyg.view.DisposeImageView;
import com.torletor.tyg.view.HorizontalListView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Issue 5: writing a post (picture, stickers, emoji, address), sharing and reporting it. */
@RunWith(RobolectricTestRunner.class)
public class PostTest {
	@Before
	public void login() {
		// A new logged-in user for every test.
		TestSupport.loginNewUser(context());
	}

	/**
	 * Measures and lays out the whole window at 480x800 so that lists, pagers and image views get
	 * the sizes and children that the touch coordinates and getChildAt calls depend on.
	 */
	static void layout(Activity activity) {
		View root = activity.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
	}

	/**
	 * Sends one synthetic touch with zero meta state to the view; obtain and recycle are paired
	 * because MotionEvent objects are pooled.
	 */
	static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void writeAPostWithADecoratedPicture() throws Exception {
		String[] group = newGroup();
		TopicActivity page = openGroup(group[0], 0);
		page.findViewById(R.id.iv_detail_proc).performClick();
		page.menuWindow.getContentView().findViewById(R.id.tv_publish).performClick();
		GroupNoteActivity note = Robolectric.buildActivity(GroupNoteActivity.class,
				nextStarted(page, GroupNoteActivity.class)).setup().get();

		// the address comes from the geocoder
		waitFor("address", () -> !note.previewContent.isEmpty());
		// The preview toggle copies previewContent into its TextView.
		note.findViewById(R.id.ImageView_preview_toggle_group_note).performClick();
		assertEquals(note.previewContent, ((TextView) note.findViewById(R.id.TextView_preview_group_note)).getText().toString());

		// text and an emoji from the panel
		note.contentEdit.setText("新帖");
		// The cursor is placed after the two characters so the emoji is inserted at the end.
		note.contentEdit.setSelection(2);
		note.findViewById(R.id.ImageView_emojitoggle_group_note).performClick();
		layout(note);
		ViewPager pager = (ViewPager) note.findViewById(R.id.viewpager_groupnote);
		GridView faces = null;
		// The pager may hold several face pages in any order; the page whose first item is the
		// first icon of group one is picked, and clicking its cell 0 inserts that face as
		// [emoji<resource id>].
		for (int i = 0; i < pager.getChildCount(); i++) {
			GridView grid = (GridView) pager.getChildAt(i).findViewById(R.id.Gridview_viewpager_item);
			if (grid.getAdapter().getItem(0).equals(FaceResources.faceIconsGroupOne[0])) {
				faces = grid;
			}
		}
		faces.performItemClick(faces.getChildAt(0), 0, 0);
		assertEquals("新帖[emoji" + R.drawable.a01 + "]", note.contentEdit.getText().toString());

		// a picture from the gallery
		File picture = new File(context().getCacheDir(), "相册 图.jpg");
		// A file name with a space and non-ASCII characters checks that the picked path reaches
		// the editor unchanged.
		Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.rgb(200, 120, 40));
		try (FileOutputStream out = new FileOutputStream(picture)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		note.findViewById(R.id.ImageView_from_gallery_group_note).performClick();
		Intent pick = shadowOf(note).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// The gallery result is a file Uri; the note then starts DisposeImageActivity with that
		// path under its PhotoPath extra.
		shadowOf(note).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		Intent dispose = nextStarted(note, DisposeImageActivity.class);
		assertEquals(picture.getPath(), dispose.getStringExtra("com.torletor.tyg.activity.GroupNoteActivity.PhotoPath"));

		// a sticker, picked from its row and dragged
		DisposeImageActivity decorate = Robolectric.buildActivity(DisposeImageActivity.class, dispose).setup().get();
		layout(decorate);
		ListView materials = (ListView) decorate.findViewById(R.id.disposeimage_material_material);
		// A down and an up at the same point, 5 px into the first sticker cell, act as a tap in
		// the horizontal list and place that sticker on the picture.
		HorizontalListView stickers = (HorizontalListView) materials.getChildAt(0).findViewById(R.id.materialImageList);
		View first = stickers.getChildAt(0);
		touch(stickers, MotionEvent.ACTION_DOWN, first.getLeft() + 5, 10);
		touch(stickers, MotionEvent.ACTION_UP, first.getLeft() + 5, 10);
		DisposeImageView image = (DisposeImageView) decorate.findViewById(R.id.dispose_image_activity_imageview);
		assertTrue("sticker placed", image.getDrawable() != null);
		Bitmap sticker = BitmapFactory.decodeResource(decorate.getResources(), R.drawable.pic_1_1_1);
		// The touch aims at the sticker's centre, taken on each axis as the image offset plus a
		// quarter of the screen plus half the sticker size.
		float x = image.offsetX + decorate.getResources().getDisplayMetrics().widthPixels / 4 + sticker.getWidth() / 2;
		float y = image.offsetY + decorate.getResources().getDisplayMetrics().heightPixels / 4 + sticker.getHeight() / 2;
		float[] before = new float[9];
		// Copied into a new Matrix so the snapshot stays fixed even if the view keeps changing the
		// same Matrix object.
		new Matrix(image.getImageMatrix()).getValues(before);
		touch(image, MotionEvent.ACTION_DOWN, x, y);
		touch(image, MotionEvent.ACTION_MOVE, x + 30, y + 20);
		touch(image, MotionEvent.ACTION_UP, x + 30, y + 20);
		float[] after = new float[9];
		image.getImageMatrix().getValues(after);
		// A drag of 30 px right and 20 px down must shift the x translation by 30, within half a
		// pixel.
		assertEquals(before[Matrix.MTRANS_X] + 30, after[Matrix.MTRANS_X], 0.5);

		// saved: the note shows the decorated picture and sends it; a failed write keeps the screen
		layout(decorate);
		// A directory planted inside the save path makes it a non-empty directory, so writing the
		// file there fails.
		File saved = new File(PathUtils.getLegacyCacheDir() + DisposeImageActivity.saveFileName);
		assertTrue(new File(saved, "in-the-way").mkdirs());
		decorate.findViewById(R.id.disposeimage_save_text).performClick();
		// The failure is reported by toast and the decorate screen stays open.
		assertEquals("图片保存失败", ShadowToast.getTextOfLatestToast());
		assertFalse(decorate.isFinishing());
		// After the obstacle is removed the second save succeeds; the note then flags sending and
		// holds the decorated file at imagePath.
		assertTrue(new File(saved, "in-the-way").delete() && saved.delete());
		decorate.findViewById(R.id.disposeimage_save_text).performClick();
		waitFor("decorated picture", () -> note.sending && new File(note.imagePath).exists());
		note.sendButton.performClick();
		waitFor("sent", note::isFinishing);
		assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
		// After sending, the topic page reloads with the new post, whose picture comes back as an
		// http URL.
		waitFor("the page reloads", () -> page.postList.size() == 1);
		assertEquals("新帖[emoji" + R.drawable.a01 + "]", page.postList.get(0).getNews_content());
		assertTrue(page.postList.get(0).getNews_picture().startsWith("http://"));
	}

	@Test
	public void shareAndReportAPost() throws Exception {
		String[] group = newGroup();
		// Creates the post through the API with an 8x8 image encoded by ImageUtils, so the share
		// has both text and a picture.
		assertEquals("1", call("postNews", group[1], "gid", group[0], "content", "分享我", "newsImg",
				ImageUtils.encodeBitmap(null, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), null)).getString("status"));
		TopicActivity page = openGroup(group[0], 1);
		// The page is opened after the post exists, so postList holds it at index 0.
		String nid = page.postList.get(0).getNews_id();

		// a share app that takes ACTION_SEND
		PackageInfo weibo = new PackageInfo();
		// Installs a package and registers an activity of it that resolves ACTION_SEND with
		// text/plain, so the share popup finds a target.
		weibo.packageName = "com.sina.weibo";
		shadowOf(context().getPackageManager()).installPackage(weibo);
		ResolveInfo resolve = new ResolveInfo();
		resolve.activityInfo = new ActivityInfo();
		resolve.activityInfo.packageName = "com.sina.weibo";
		resolve.activityInfo.name = "com.sina.weibo.Share";
		shadowOf(context().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), resolve);

		row(page, 0).findViewById(R.id.groupNewsRelayActionLayout).performClick();
		Intent started = nextStarted(page, PopShareActivity.class);
		assertEquals(nid, started.getStringExtra("nid"));
		PopShareActivity share = Robolectric.buildActivity(PopShareActivity.class, started).setup().get();
		share.findViewById(R.id.share_sinaweibo).performClick();
		// Sharing goes through the system chooser, which wraps an ACTION_SEND aimed at that
		// package carrying the post text and the downloaded image file as stream.
		Intent chooser = shadowOf(share).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("com.sina.weibo", send.getPackage());
		assertEquals("分享我", send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(Uri.fromFile(new File(ImageDownloader.filePath)), send.getParcelableExtra(Intent.EXTRA_STREAM));
		// The relay count rises to 1 in the page's data, in its row label and on the server.
		waitFor("relay counted", () -> "1".equals(page.postList.get(0).getRelay_number()));
		assertEquals("1", ((TextView) row(page, 0).findViewById(R.id.groupNewsRelayActionText)).getText().toString());
		String sid = com.torletor.tyg.prefs.PreferenceHelper.getInstance(context()).getString("sId", "");
		assertEquals("1", serverPosts(sid, group[0]).getJSONObject(0).getString("relay_number"));

		// an installed app that takes no shares: nothing to choose, no crash
		PackageInfo wblog = new PackageInfo();
		// A second package is installed with no ACTION_SEND resolver: its button closes the popup
		// and starts nothing.
		wblog.packageName = "com.tencent.WBlog";
		shadowOf(context().getPackageManager()).installPackage(wblog);
		row(page, 0).findViewById(R.id.groupNewsRelayActionLayout).performClick();
		share = Robolectric.buildActivity(PopShareActivity.class, nextStarted(page, PopShareActivity.class)).setup().get();
		share.findViewById(R.id.share_tenxunweibo).performClick();
		assertTrue(share.isFinishing());
		assertNull(shadowOf(share).getNextStartedActivity());

		// report from the same popup
		row(page, 0).findViewById(R.id.groupNewsRelayActionLayout).performClick();
		// Report is reached from the same popup; submitting shows a toast once the server answers.
		share = Robolectric.buildActivity(PopShareActivity.class, nextStarted(page, PopShareActivity.class)).setup().get();
		share.findViewById(R.id.bt_report).performClick();
		ReportActivity report = Robolectric.buildActivity(ReportActivity.class,
				nextStarted(share, ReportActivity.class)).setup().get();
		report.findViewById(R.id.submitText).performClick();
		waitFor("reported", () -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
		String uid = com.torletor.tyg.prefs.PreferenceHelper.getInstance(context()).getString("userID", "");
		// The backend writes one log line per report to the file named by the server.log system
		// property; the line must name both the post and the reporting user.
		assertTrue(Files.readAllLines(Paths.get(System.getProperty("server.log")), StandardCharsets.UTF_8)
				.contains("report of post " + nid + " by " + uid));
		assertEquals("sharing joined first", "1", call("getNexus", sid, "gid", group[0]).getString("status"));
	}
}
