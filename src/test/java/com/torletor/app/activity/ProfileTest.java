/*
 * Exercises the app's profile screens under Robolectric against a live backend reached through
 * TestSupport.post, checking both what the views show and what the server stores afterwards. setUp
 * registers and logs in a fresh account, tests seed server data with res, build screens with open,
 * and chain them by clicking a view (click), opening the intent it started and feeding the
 * finished screen's result back with returnResult. Background work is awaited by waitUntil, which
 * drains the main looper and polls a condition. MediaProvider is registered under the media
 * authority so the camera flow can turn its output file into a content address.
 */
package com.torletor.app.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AbsListView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.torletor.tyg.R;
import com.torletor.tyg.TestSupport;
import com.torletor.tyg.bean.ChangeUserPositionBean;
import com.torletor.tyg.bean.GroupBean;
import com.torletor.tyg.prefs.PreferenceHelper;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Issue 8: the "me" page, settings, password, feedback, a user's profile and albums. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
	private Application app;
	/**
	 * Reassigned before every test, so each test works with a newly registered, logged-in account
	 * and its own server data.
	 */
	private String[] user; // uid, phone, password, sID

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		user = TestSupport.loginNewUser(app);
	}

	// ---- helpers ----

	static void waitUntil(BooleanSupplier done) {
		// Ten-second deadline; it is checked only after the condition, so a condition met on the
		// last pass still counts.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Runs the tasks posted to the main thread (such as callbacks from network threads)
			// before each check; without it those callbacks would never run.
			shadowOf(getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				// fail throws an AssertionError, which is the only way out of the loop besides
				// success.
				fail("timed out");
			}
			try {
				// Sleeps 50 ms so background threads can progress between passes.
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	static JSONObject res(String api, String sid, String... keyValues) throws Exception {
		// The whole reply is the assertion message, so a failing call shows what the server
		// answered.
		JSONObject reply = new JSONObject(TestSupport.post(api, sid, keyValues));
		assertEquals(reply.toString(), "1", reply.getString("status"));
		// optJSONObject gives null when "res" is missing or is not an object; getGroupNews answers
		// with an array, so the first test parses that reply itself.
		return reply.optJSONObject("res");
	}

	static String text(Activity a, int id) {
		// EditText extends TextView, so this also reads input fields.
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void type(Activity a, int id, String value) {
		((EditText) a.findViewById(id)).setText(value);
	}

	static void waitToast(String expected) {
		// Only the latest toast is compared, so an earlier toast with the same text already
		// satisfies the wait.
		waitUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Clicks a view and returns the intent it started for the given screen. */
	static Intent click(Activity a, int id, Class<?> started) {
		a.findViewById(id).performClick();
		// getNextStartedActivity removes the intent from the queue, so each call consumes one; the
		// returned intent later serves as the request for returnResult.
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertNotNull(intent);
		assertEquals(started.getName(), intent.getComponent().getClassName());
		return intent;
	}

	static <T extends Activity> T open(Class<T> type, Intent intent) {
		// setup drives the activity through create, start, postCreate, resume and visible before
		// returning it.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Waits for a screen to finish and hands its result back to the screen that started it. */
	static void returnResult(Activity done, Activity caller, Intent request) {
		// The result code and intent are read only after the screen has called finish.
		waitUntil(done::isFinishing);
		// receiveResult finds the request code the caller used for this intent and delivers the
		// result to its onActivityResult.
		shadowOf(caller).receiveResult(request, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
	}

	static void clickListItem(ListView list, String name) {
		// The adapter's items must be ChangeUserPositionBean; any other item type throws
		// ClassCastException.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (name.equals(((ChangeUserPositionBean) list.getAdapter().getItem(i)).getPositionInfo())) {
				// Clicks only the first matching row, passing a null view with the position as
				// both position and id.
				list.performItemClick(null, i, i);
				return;
			}
		}
		// Reached only when no row's text matches.
		fail("no row " + name);
	}

	static String jpegBase64() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// A new TYPE_INT_RGB image is zero-filled, so this encodes a black 40 by 40 JPEG.
		ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "jpg", out);
		return Base64.getEncoder().encodeToString(out.toByteArray());
	}

	/** Creates a group owned by the user and returns its id (from the user's profile). */
	static String newGroup(String[] owner) throws Exception {
		// The suffix is nanoTime mod 1000000, e.g. 123456789012 gives "组789012", so group names
		// rarely repeat between runs.
		res("createGroup", owner[3], "groupName", "组" + System.nanoTime() % 1000000, "groupClass", "1");
		// Takes the first entry of "group", which is the new group only while the owner has no
		// other group, as holds for the fresh users here.
		return res("getUserCenter", owner[3], "userId", owner[0]).getJSONArray("group").getJSONObject(0)
				.getString("group_id");
	}

	/** The host's media provider: turns the camera's output file into a content address (a scan); holds no rows. */
	public static class MediaProvider extends ContentProvider {
		/**
		 * Static so the test can read, after the camera button is clicked, the file path the app
		 * passed in; holds the arg of the latest call whatever its method.
		 */
		static String scanned;

		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			scanned = arg;
			Bundle out = new Bundle();
			// Every call answers with the same content address under EXTRA_STREAM.
			out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
			return out;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
			// An empty cursor with the requested columns.
			return new MatrixCursor(p);
		}

		@Override
		public String getType(Uri u) {
			return null;
		}

		@Override
		public Uri insert(Uri u, ContentValues v) {
			return null;
		}

		@Override
		public int delete(Uri u, String s, String[] a) {
			return 0;
		}

		@Override
		public int update(Uri u, ContentValues v, String s, String[] a) {
			return 0;
		}
	}

	/** Lets the album grid lay out, then plays a fling that ends at the last photo. */
	static void flingToEnd(PhotoManageActivity album) throws Exception {
		// Lets the grid lay out its children so positions and child counts are valid.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		album.photoGrid.setSelection(album.photos.size() - 1);
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		// Reads AbsListView's private field holding the listener the activity registered, since
		// the test calls it directly.
		Field field = AbsListView.class.getDeclaredField("mOnScrollListener");
		field.setAccessible(true);
		AbsListView.OnScrollListener listener = (AbsListView.OnScrollListener) field.get(album.photoGrid);
		// Reports a fling first, then a scroll whose first visible position plus visible count
		// reaches the total, e.g. first 1, 11 children, 12 items, telling the listener the end is
		// shown.
		listener.onScrollStateChanged(album.photoGrid, AbsListView.OnScrollListener.SCROLL_STATE_FLING);
		listener.onScroll(album.photoGrid, album.photoGrid.getFirstVisiblePosition(),
				album.photoGrid.getChildCount(), album.photoAdapter.getCount());
		// Advances the clock 2.1 s so delayed work posted by the listener can run.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));
	}

	// ---- one test per job ----

	@Test
	public void myPageShowsFiguresSwitchesAndOpensItsRows() throws Exception {
		String gid = newGroup(user);
		res("postNews", user[3], "gid", gid, "content", "大家好");
		// getGroupNews returns an array under "res", which res cannot return, so the reply is
		// parsed directly.
		String nid = new JSONObject(TestSupport.post("getGroupNews", user[3], "gid", gid)).getJSONArray("res")
				.getJSONObject(0).getString("news_id");
		String[] fan = TestSupport.newUser();
		// A second account supports and relays the user's news, which the page must count as one
		// support, no comment and one relay.
		res("clickSupport", fan[3], "nid", nid);
		res("relay", fan[3], "nid", nid, "sign", "1");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.main_radiobtn_project).performClick();
		// The fragment's view exists only after the pager has created it.
		waitUntil(() -> main.pagerAdapter.getItem(3).getView() != null);
		View page = main.pagerAdapter.getItem(3).getView();
		TextView name = page.findViewById(R.id.profile_name);
		waitUntil(() -> name.getText().toString().startsWith("用户"));
		assertEquals(res("getUserData", user[3]).getString("name"), name.getText().toString());
		assertEquals("1", ((TextView) page.findViewById(R.id.profile_support_count)).getText().toString());
		assertEquals("0", ((TextView) page.findViewById(R.id.profile_comment_count)).getText().toString());
		assertEquals("1", ((TextView) page.findViewById(R.id.profile_relay_count)).getText().toString());
		// Lets posted work finish loading before the switches are used.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));

		ToggleButton chat = page.findViewById(R.id.chat_setting_toggle);
		// The chat switch starts checked for a new account.
		assertTrue(chat.isChecked());
		chat.performClick();
		PreferenceHelper prefs = PreferenceHelper.getInstance(app);
		// Both the local preference and the server's "chat" value must flip to off.
		waitUntil(() -> !prefs.getBoolean("user_syshello", true));
		assertEquals("0", res("getUserData", user[3]).getString("chat"));
		page.findViewById(R.id.party_setting_toggle).performClick();
		waitUntil(() -> !prefs.getBoolean("user_activity", true));
		assertEquals("0", res("getUserData", user[3]).getString("party"));

		// rows and screens are parallel arrays: clicking rows[i] must start screens[i].
		int[] rows = {R.id.profile_normal, R.id.profile_feedback, R.id.change_password_layout};
		Class<?>[] screens = {UserSettingActivity.class, FeedbackActivity.class, ChangePasswordActivity.class};
		for (int i = 0; i < rows.length; i++) {
			page.findViewById(rows[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
		page.findViewById(R.id.profile_logout).performClick();
		// Logout shows a popup window instead of starting a screen.
		assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());
	}

	@Test
	public void settingsShowTheFieldsAndChangeNameSexPlaceSloganBirthday() throws Exception {
		UserSettingActivity s = open(UserSettingActivity.class, new Intent());
		// The screen fills its fields only after its server request returns.
		waitUntil(() -> text(s, R.id.setting_nickname).startsWith("用户"));

		String newName = "名" + System.nanoTime() % 1000000;
		Intent request = click(s, R.id.setting_nickName, ChangeUserNameActivity.class);
		ChangeUserNameActivity nameScreen = open(ChangeUserNameActivity.class, request);
		// The name screen opens with the current nickname already filled in.
		assertEquals(text(s, R.id.setting_nickname), text(nameScreen, R.id.user_name));
		type(nameScreen, R.id.user_name, newName);
		nameScreen.findViewById(R.id.confirm_name).performClick();
		returnResult(nameScreen, s, request);
		assertEquals(newName, text(s, R.id.setting_nickname));

		request = click(s, R.id.setting_sex, ChangeUserSexActivity.class);
		ChangeUserSexActivity sexScreen = open(ChangeUserSexActivity.class, request);
		sexScreen.findViewById(R.id.male_radio_button).performClick();
		sexScreen.findViewById(R.id.confirm_name).performClick();
		returnResult(sexScreen, s, request);
		assertEquals("男", text(s, R.id.setting_sextv));

		request = click(s, R.id.setting_address, ChangeUserPosition.class);
		ChangeUserPosition place = open(ChangeUserPosition.class, request);
		ListView list = place.findViewById(R.id.position_listView);
		// The province row, then the city row twice, must be clicked before the screen finishes
		// with "广东深圳".
		clickListItem(list, "广东");
		clickListItem(list, "深圳");
		clickListItem(list, "深圳");
		returnResult(place, s, request);
		assertEquals("广东深圳", text(s, R.id.setting_addresstv));

		request = click(s, R.id.setting_signatrue, ChangeUserSloganActivity.class);
		ChangeUserSloganActivity slogan = open(ChangeUserSloganActivity.class, request);
		type(slogan, R.id.user_slogan, "天天向上");
		slogan.findViewById(R.id.confirm_name).performClick();
		returnResult(slogan, s, request);
		assertEquals("天天向上", text(s, R.id.setting_signatruetv));

		s.findViewById(R.id.setting_birthday).performClick();
		assertTrue(s.dateDialog.isShowing());
		((DatePicker) s.dateDialog.findViewById(R.id.datePicker)).updateDate(1990, 4, 12);
		s.dateDialog.findViewById(R.id.date_confirm).performClick();
		waitUntil(() -> "1990-05-12".equals(text(s, R.id.setting_birthtv)));
		assertFalse(s.dateDialog.isShowing());

		// The server must hold all five changes, not just the screen.
		JSONObject saved = res("getUserSetData", user[3]);
		assertEquals(newName, saved.getString("name"));
		assertEquals("男", saved.getString("sex"));
		assertEquals("广东深圳", saved.getString("city"));
		assertEquals("天天向上", saved.getString("sign"));
		assertEquals("1990-05-12", saved.getString("birthday"));

		s.findViewById(R.id.backbutton).performClick();
		assertTrue(s.isFinishing());
		// Leaving the settings broadcasts ACTION_CHANGE_USER_INFO.
		assertTrue(shadowOf(app).getBroadcastIntents().stream()
				.anyMatch(i -> "ACTION_CHANGE_USER_INFO".equals(i.getAction())));
	}

	@Test
	public void settingsChangeAvatarThroughThePickerAndInterests() throws Exception {
		UserSettingActivity s = open(UserSettingActivity.class, new Intent());
		waitUntil(() -> text(s, R.id.setting_nickname).startsWith("用户"));

		Intent request = click(s, R.id.setting_avatar, PopTakePicActivity.class);
		PopTakePicActivity picker = open(PopTakePicActivity.class, request);
		picker.findViewById(R.id.pop_local_photo).performClick();
		// Choosing a local photo starts an ACTION_GET_CONTENT request.
		Intent gallery = shadowOf(picker).getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
		shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		// A gallery result with a content address must lead to a crop request.
		Intent crop = shadowOf(picker).getNextStartedActivity();
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		// The crop result carries a 150 by 150 bitmap under "data", which the picker returns to
		// the settings screen.
		shadowOf(picker).receiveResult(crop, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888)));
		returnResult(picker, s, request);
		// BooleanSupplier cannot throw checked exceptions, so failures from res are wrapped; the
		// loop ends once the server has a non-empty avatar.
		waitUntil(() -> {
			try {
				return !res("getUserSetData", user[3]).getString("avatar").isEmpty();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});

		request = click(s, R.id.setting_interest, InterestActivity.class);
		// The extra marks that the interest screen was opened from the settings.
		assertEquals("from_userset_to_interest", request.getStringExtra("tointerest"));
		InterestActivity interests = open(InterestActivity.class, request);
		// At least two tags are needed because index 1 is picked.
		waitUntil(() -> interests.tags.size() > 1);
		GridView grid = interests.findViewById(R.id.GridView_interest);
		// The row view is built fresh by the adapter and passed as the clicked view.
		grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
		interests.findViewById(R.id.Button_search_group_new).performClick();
		returnResult(interests, s, request);
		// The name is read after the screen returns; the settings field and the server must both
		// show it.
		String chosen = interests.tags.get(1).getTag_name();
		assertEquals(chosen, text(s, R.id.setting_interesttv));
		assertEquals(chosen, res("getUserSetData", user[3]).getString("interest"));
	}

	@Test
	public void changePasswordChecksTheOldOneAndTheRepeatThenTheNewOneLogsIn() throws Exception {
		ChangePasswordActivity a = open(ChangePasswordActivity.class, new Intent());
		// A wrong old password and, below, a mismatched repeat are refused with a toast right
		// after the click, before any wait.
		type(a, R.id.old_user_password, "not" + user[2]);
		type(a, R.id.new_user_password, "np1234");
		type(a, R.id.confirm_new_user_password, "np1234");
		a.findViewById(R.id.confirm_name).performClick();
		assertEquals(app.getString(R.string.old_password_wrong), ShadowToast.getTextOfLatestToast());
		type(a, R.id.old_user_password, user[2]);
		type(a, R.id.confirm_new_user_password, "np9999");
		a.findViewById(R.id.confirm_name).performClick();
		assertEquals(app.getString(R.string.confirm_password_wrong), ShadowToast.getTextOfLatestToast());

		type(a, R.id.confirm_new_user_password, "np1234");
		a.findViewById(R.id.confirm_name).performClick();
		waitUntil(a::isFinishing);
		assertEquals(app.getString(R.string.change_password_success), ShadowToast.getTextOfLatestToast());
		// The new password is stored in the preferences.
		assertEquals("np1234", PreferenceHelper.getInstance(app).getString("userPASSWORD", ""));
		// The new password must log in with status "1", while the old one answers with status "3".
		res("userLogin", null, "phone", user[1], "pwd", "np1234");
		assertEquals("3", new JSONObject(TestSupport.post("userLogin", null, "phone", user[1], "pwd", user[2]))
				.getString("status"));
	}

	@Test
	public void feedbackIsSentAndKeptAndEmptyTextIsRefused() throws Exception {
		FeedbackActivity a = open(FeedbackActivity.class, new Intent());
		// An empty submission shows R.string.feedback and keeps the screen open.
		a.findViewById(R.id.feedback_submit).performClick();
		assertEquals(app.getString(R.string.feedback), ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());

		String opinion = "希望增加夜间模式 " + System.nanoTime();
		type(a, R.id.feedback_edit_content, opinion);
		a.findViewById(R.id.feedback_submit).performClick();
		waitUntil(a::isFinishing);
		assertEquals(app.getString(R.string.feed_back_success), ShadowToast.getTextOfLatestToast());
		// The server writes its log to the file named by the "server.log" system property; the
		// nanoTime suffix makes the opinion line unique.
		String log = new String(Files.readAllBytes(Paths.get(System.getProperty("server.log"))), StandardCharsets.UTF_8);
		assertTrue(log.contains("opinion from " + user[0] + ": " + opinion));
	}

	@Test
	public void userInfoShowsTheirProfileGroupsAndOpensTheirAlbum() throws Exception {
		String[] other = TestSupport.newUser();
		String otherName = "他" + System.nanoTime() % 1000000;
		// The later assertions read these values back: the name as nickname, the place in the
		// banner.
		res("setUserProfile", other[3], "item", "2", "data", otherName);
		res("setUserProfile", other[3], "item", "4", "data", "上海徐汇区");
		// One photo goes into the album whose id equals the other user's id.
		res("photoUpdate", other[3], "aid", other[0], "photo", jpegBase64());
		String gid = newGroup(other);

		UserInfoActivity info = open(UserInfoActivity.class, new Intent().putExtra("user_id", other[0]));
		waitUntil(() -> otherName.equals(text(info, R.id.setting_nickname)));
		assertEquals("上海徐汇区", text(info, R.id.tv_banner));
		assertEquals(1, info.listView.getAdapter().getCount());
		// The click lands on the group name inside a row view the adapter builds fresh, which must
		// start TopicActivity with that group.
		info.listView.getAdapter().getView(0, null, info.listView).findViewById(R.id.groupName).performClick();
		Intent group = shadowOf(info).getNextStartedActivity();
		assertEquals(TopicActivity.class.getName(), group.getComponent().getClassName());
		assertEquals(gid, ((GroupBean) group.getSerializableExtra("group")).getGroup_id());

		Intent request = click(info, R.id.tv_addalbum, PhotoManageActivity.class);
		assertEquals(other[0], request.getStringExtra("album_id"));
		PhotoManageActivity album = open(PhotoManageActivity.class, request);
		// Another user's album hides the add button and uses the show-photos title.
		assertEquals(View.GONE, album.findViewById(R.id.btn_photo_add).getVisibility());
		assertEquals(app.getString(R.string.text_photo_show), text(album, R.id.activity_title));
		waitUntil(() -> album.photos.size() == 1);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // a picture that is not there decodes to nothing
	public void albumUploadsACameraPhotoWhichThenShows() throws Exception {
		// External storage is reported mounted before the screens open.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Registers MediaProvider under the media authority so the app's provider calls reach
		// MediaProvider.call.
		Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
		UserSettingActivity s = open(UserSettingActivity.class, new Intent());
		waitUntil(() -> text(s, R.id.setting_nickname).startsWith("用户"));
		Intent request = click(s, R.id.setting_album, PhotoManageActivity.class);
		PhotoManageActivity album = open(PhotoManageActivity.class, request);
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
		assertEquals(0, album.photos.size());

		album.findViewById(R.id.btn_photo_add).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_photo).performClick();
		shadowOf(album).receiveResult(shadowOf(album).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/1")));
		// A picked content address that has no picture behind it adds nothing.
		assertEquals(0, album.photos.size());

		album.findViewById(R.id.btn_photo_add).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_camera).performClick();
		Intent camera = shadowOf(album).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The capture request must name an output location.
		assertNotNull(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		// MediaProvider.scanned must already be set by the camera click, or new File(null) throws;
		// a real JPEG is written there before the result arrives.
		Files.write(new File(MediaProvider.scanned).toPath(), Base64.getDecoder().decode(jpegBase64()));
		// A null result intent makes the app read the file it asked for.
		shadowOf(album).receiveResult(camera, Activity.RESULT_OK, null);
		waitToast("上传成功");
		waitUntil(() -> album.photos.size() == 1);
		// The album screen was opened with the user's album id from the settings.
		assertEquals(res("getUserSetData", user[3]).getString("album_id"), request.getStringExtra("album_id"));
		String path = new JSONObject(TestSupport.post("getPhotoList", user[3], "aid", user[0], "page", "1", "num", "12"))
				.getJSONArray("res").getJSONObject(0).getString("photo_path");
		assertEquals(path, album.photos.get(0).getPhoto_path());

		album.findViewById(R.id.btn_photo_add).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_camera).performClick();
		camera = shadowOf(album).getNextStartedActivity();
		// A result intent carrying EXTRA_OUTPUT must also be accepted, giving a second photo.
		shadowOf(album).receiveResult(camera, Activity.RESULT_OK,
				new Intent().putExtra(MediaStore.EXTRA_OUTPUT, (Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)));
		waitUntil(() -> album.photos.size() == 2);
	}

	@Test
	public void olderSettingsBirthdayButtonsCloseTheDialogAndAPickWithoutExtrasKeepsTheScreen() {
		PersonalSettingActivity p = open(PersonalSettingActivity.class, new Intent());
		// Both cancel and confirm must close the birthday dialog.
		for (int button : new int[] {R.id.birthday_btn_cancel, R.id.birthday_btn_confirm}) {
			p.findViewById(R.id.row_birthday).performClick();
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertTrue(dialog.isShowing());
			dialog.findViewById(button).performClick();
			assertFalse(dialog.isShowing());
		}
		p.findViewById(R.id.row_avatar).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_photo).performClick();
		// A gallery pick without extras must not finish the screen.
		shadowOf(p).receiveResult(shadowOf(p).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		assertFalse(p.isFinishing());
	}

	// ---- faults the jobs rest on ----

	@Test
	public void aNameAnotherUserHasIsRefused() throws Exception {
		String[] other = TestSupport.newUser();
		String taken = "占" + System.nanoTime() % 1000000;
		res("setUserProfile", other[3], "item", "2", "data", taken);
		// The screen starts with "x" as the current name.
		ChangeUserNameActivity a = open(ChangeUserNameActivity.class, new Intent().putExtra("user_name", "x"));
		type(a, R.id.user_name, taken);
		a.findViewById(R.id.confirm_name).performClick();
		waitToast("用户名已存在");
		assertFalse(a.isFinishing());
		// The refused name must not reach the server.
		assertFalse(taken.equals(res("getUserSetData", user[3]).getString("name")));
	}

	@Test
	public void theServerRefusesAWrongOldPassword() throws Exception {
		// The stored password matches what is typed, so only the server can refuse it.
		PreferenceHelper.getInstance(app).putString("userPASSWORD", "stale1");
		ChangePasswordActivity a = open(ChangePasswordActivity.class, new Intent());
		type(a, R.id.old_user_password, "stale1");
		type(a, R.id.new_user_password, "np5678");
		type(a, R.id.confirm_new_user_password, "np5678");
		a.findViewById(R.id.confirm_name).performClick();
		waitToast(app.getString(R.string.change_password_fail));
		assertFalse(a.isFinishing());
		// The original password still logs in, so nothing changed.
		res("userLogin", null, "phone", user[1], "pwd", user[2]);
	}

	@Test
	public void theNextAlbumPageIsAddedToTheGrid() throws Exception {
		String photo = jpegBase64();
		// Thirteen photos, one more than the first page of 12 that the screen loads.
		for (int i = 0; i < 13; i++) {
			res("photoUpdate", user[3], "aid", user[0], "photo", photo);
		}
		PhotoManageActivity album = open(PhotoManageActivity.class, new Intent().putExtra("album_id", user[0]));
		waitUntil(() -> album.photos.size() == 12);
		String first = album.photos.get(0).getPhoto_path();
		flingToEnd(album);
		waitUntil(() -> album.photos.size() == 13);
		// The next page is appended, so the first photo stays first and pageIndex reaches 2.
		assertEquals(first, album.photos.get(0).getPhoto_path());
		assertEquals(2, album.pageIndex);
	}
}
