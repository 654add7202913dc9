/*
 * Checks the main screen and the flows for browsing, searching, joining and creating groups under
 * Robolectric against a live server. Seed data goes in through TestSupport.post, and each next
 * screen is built from the intent the previous one started, with start checking the target class
 * first. waitFor drains the main looper between sleeps so background loads can post results; rows
 * and listHas read only adapter rows, leaving out footers. The static
 * GroupTabsFragment.showJoinTab is reset before every test because one test sets it true.
 */
package com.torletor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView.OnScrollListener;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import org.robolectric.RuntimeEnvironment;

import com.torletor.tyg.R;
import com.torletor.tyg.TestSupport;
import com.torletor.tyg.bean.GroupBean;
import com.torletor.tyg.config.ChatListFragment;
import com.torletor.tyg.config.GroupTabsFragment;
import com.torletor.tyg.config.PartyListFragment;
import com.torletor.tyg.config.UserProfileFragment;
import com.torletor.tyg.view.RefreshableView;

import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Issue 4: the main screen, browsing, searching, joining and creating groups. */
@RunWith(RobolectricTestRunner.class)
public class GroupsTest {
	/**
	 * Index 3 is passed wherever a server call needs a session for the logged-in user.
	 */
	private String[] user;

	@Before
	public void login() {
		user = TestSupport.loginNewUser(RuntimeEnvironment.getApplication());
		// Statics outlive a test within the same JVM, so the flag is cleared here and only
		// emptyMyGroupsOpensTheHotTab turns it on.
		GroupTabsFragment.showJoinTab = false;
	}

	/**
	 * Up to 200 rounds of idling the main looper and sleeping 50 ms, about 10 s, before failing
	 * with the named wait. Idling before each check lets queued callbacks run first, so a
	 * condition that is already met returns without any sleep.
	 */
	static void waitFor(String what, BooleanSupplier condition) {
		for (int i = 0; i < 200; i++) {
			shadowOf(android.os.Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				// Rethrown unchecked so callers and lambdas need not declare InterruptedException.
				throw new RuntimeException(e);
			}
		}
		throw new AssertionError("timed out waiting for " + what);
	}

	static String unique(String prefix) {
		// The remainder keeps at most eight digits, e.g. 123456789012 gives 56789012.
		return prefix + System.nanoTime() % 100000000;
	}

	/** Creates a group through the server api and returns its id. */
	static String createGroup(String sid, String name, String classId) throws Exception {
		// After the create call must return status "1", the group is found by searching the
		// caller's own groups (type 1, class 0) for the exact name. The first hit is taken, so
		// names must not repeat, which unique is used for.
		assertEquals("1", new JSONObject(TestSupport.post("createGroup", sid, "groupName", name, "groupAbstract",
				"about " + name, "groupClass", classId, "groupTag", "")).getString("status"));
		JSONArray mine = new JSONArray(new JSONObject(TestSupport.post("getGroupList", sid, "type", "1", "groupClass",
				"0", "search", name, "page", "1", "num", "10")).getString("res"));
		return mine.getJSONObject(0).getString("group_id");
	}

	static int rows(ListView list) {
		// Footer views are counted by getCount, so they are subtracted to leave data rows only.
		return list.getCount() - list.getFooterViewsCount();
	}

	static ListView groupList(Activity main, int tab) {
		ViewFlipper flipper = (ViewFlipper) main.findViewById(R.id.groupViewFlipper);
		// Each tab is one flipper child with its own group_list; the tests use child 0 for the
		// user's groups and child 2 for the hot list.
		return (ListView) flipper.getChildAt(tab).findViewById(R.id.group_list);
	}

	static boolean listHas(ListView list, String name) {
		for (int i = 0; i < rows(list); i++) {
			// Every row is cast to GroupBean; the search stops at the first name match.
			if (name.equals(((GroupBean) list.getItemAtPosition(i)).getGroup_name())) {
				return true;
			}
		}
		return false;
	}

	static <T extends Activity> T start(Class<T> type, Intent started) {
		// Fails with a clear message when nothing was started or when another class was, before
		// running the full lifecycle through setup.
		assertNotNull("nothing started", started);
		assertEquals(type.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(type, started).setup().get();
	}

	@Test
	public void mainScreenSwitchesPagesAndExitsOnSecondBack() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewPager pager = (ViewPager) main.findViewById(R.id.base_view_page);
		RadioGroup tabs = (RadioGroup) main.findViewById(R.id.main_tab_group);
		View badge = main.findViewById(R.id.main_badgeImage);
		assertEquals(4, pager.getAdapter().getCount());
		Class<?>[] pages = {GroupTabsFragment.class, ChatListFragment.class, PartyListFragment.class,
				UserProfileFragment.class};
		for (int i = 0; i < 4; i++) {
			assertEquals(pages[i], ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getClass());
		}

		// Shown first so that switching to the chat tab can be seen to hide it.
		badge.setVisibility(View.VISIBLE);
		((RadioButton) main.findViewById(R.id.main_radiobtn_chat)).performClick();
		assertEquals(1, pager.getCurrentItem());
		assertEquals(View.GONE, badge.getVisibility());
		((RadioButton) main.findViewById(R.id.main_radiobtn_project)).performClick();
		assertEquals(3, pager.getCurrentItem());
		// Moving the pager must check the matching radio button, so the sync works in both
		// directions.
		pager.setCurrentItem(1);
		pager.setCurrentItem(3);
		assertEquals(R.id.main_radiobtn_project, tabs.getCheckedRadioButtonId());
		pager.setCurrentItem(0);
		assertEquals(R.id.main_radiobtn_home, tabs.getCheckedRadioButtonId());

		// The first back press only warns; the second, right after, finishes the activity.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing());

		// This extra makes a new main screen open on page 2.
		Intent fromMessages = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
				.putExtra("FROM_ACTIVITYMESSAGEACTIVITY", 2);
		MainActivity second = Robolectric.buildActivity(MainActivity.class, fromMessages).setup().get();
		assertEquals(2, ((ViewPager) second.findViewById(R.id.base_view_page)).getCurrentItem());
	}

	@Test
	public void groupListsLoadPageByPageRefreshAndOpenAGroup() throws Exception {
		// Twelve groups fill one page of 10 with two left over; the late group below makes 13, the
		// total page 2 must reach.
		for (int i = 0; i < 12; i++) {
			createGroup(user[3], unique("mine" + i + "-"), "1");
		}
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView mine = groupList(main, 0);
		ListView hot = groupList(main, 2);
		// With the join tab off, the screen starts on the hot tab, while the user's list still
		// loads its first 10.
		waitFor("hot groups", () -> rows(hot) > 0 && rows(mine) == 10);
		assertTrue(((RadioButton) main.findViewById(R.id.tab_group_3)).isChecked());

		// tapping a tab pulls down and reloads from page 1
		String late = unique("late");
		// Created after the first load, so it can appear only through a reload.
		createGroup(user[3], late, "2");
		((RadioButton) main.findViewById(R.id.tab_group_1)).performClick();
		assertEquals(0, ((ViewFlipper) main.findViewById(R.id.groupViewFlipper)).getDisplayedChild());
		RefreshableView refresh = (RefreshableView) mine.getParent();
		// The tab tap must reload from page 1: still 10 rows, now including the late group.
		waitFor("refreshed list", () -> refresh.getRefreshState() == RefreshableView.STATUS_REFRESH_FINISHED
				&& rows(mine) == 10 && listHas(mine, late));

		// the end of the list loads the next page, also after an attempt offline
		((OnScrollListener) getField(mine, "mOnScrollListener")).onScrollStateChanged(mine,
				OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
		ConnectivityManager net = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = net.getActiveNetworkInfo();
		// With no active network, reaching row 9 must show the no-network toast. Once the network
		// is restored, the same move loads page 2, giving 10 plus 3 rows.
		shadowOf(net).setActiveNetworkInfo(null);
		mine.setSelection(9);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(main.getString(R.string.no_network_hint), ShadowToast.getTextOfLatestToast());
		shadowOf(net).setActiveNetworkInfo(online);
		mine.setSelection(9);
		waitFor("page 2", () -> rows(mine) == 13);

		// Row 0 is the late group; its GroupBean travels to TopicActivity as the serializable
		// extra "group".
		mine.performItemClick(null, 0, 0);
		Intent topic = shadowOf(main).getNextStartedActivity();
		assertEquals(TopicActivity.class.getName(), topic.getComponent().getClassName());
		assertEquals(late, ((GroupBean) topic.getSerializableExtra("group")).getGroup_name());
	}

	static Object getField(Object target, String name) throws Exception {
		// Walks up the superclass chain, because fields such as mOnScrollListener are declared in
		// a framework superclass. If no class declares the name, the walk reaches null and the
		// next lookup throws NullPointerException.
		Class<?> type = target.getClass();
		while (true) {
			try {
				java.lang.reflect.Field field = type.getDeclaredField(name);
				// Needed because the field read is private to the declaring class.
				field.setAccessible(true);
				return field.get(target);
			} catch (NoSuchFieldException e) {
				type = type.getSuperclass();
			}
		}
	}

	@Test
	public void pullingDownReloadsTheList() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView mine = groupList(main, 0);
		RefreshableView refresh = (RefreshableView) mine.getParent();
		((RadioButton) main.findViewById(R.id.tab_group_1)).performClick();
		waitFor("first load", () -> refresh.getRefreshState() == RefreshableView.STATUS_REFRESH_FINISHED);
		String name = unique("pulled");
		createGroup(user[3], name, "3");
		long t = SystemClock.uptimeMillis();
		// A drag from y 10 to y 600 must put the view into release-to-refresh before the finger
		// lifts; lifting then triggers the reload that brings in the new group.
		mine.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		mine.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 600, 0));
		assertEquals(RefreshableView.STATUS_RELEASE_TO_REFRESH, refresh.getRefreshState());
		mine.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 600, 0));
		waitFor("pulled list", () -> listHas(mine, name));
		assertEquals(RefreshableView.STATUS_REFRESH_FINISHED, refresh.getRefreshState());
	}

	@Test
	public void emptyMyGroupsOpensTheHotTab() {
		// The logged-in user is new and in no group, so with the join tab on, the screen flips to
		// child 2 and checks the hot tab.
		GroupTabsFragment.showJoinTab = true;
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewFlipper flipper = (ViewFlipper) main.findViewById(R.id.groupViewFlipper);
		waitFor("flip to hot", () -> flipper.getDisplayedChild() == 2);
		assertTrue(((RadioButton) main.findViewById(R.id.tab_group_3)).isChecked());
	}

	@Test
	public void searchByKeywordAndClassThenChangeClass() throws Exception {
		// Owned by another user so the groups show up only through search; all six are in class 5.
		String owner = TestSupport.newUser()[3];
		String word = unique("kw");
		for (int i = 0; i < 6; i++) {
			createGroup(owner, word + "-" + i, "5");
		}
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.group_search_btn).performClick();
		PopSearchGroupActivity pop = start(PopSearchGroupActivity.class, shadowOf(main).getNextStartedActivity());
		GridView classes = (GridView) pop.findViewById(R.id.search_group_gridview);
		waitFor("classes", () -> classes.getCount() == 6);

		pop.searchEdit.setText(word);
		// Clicking the button with this id submits the keyword: the popup finishes and starts
		// TypeGroupActivity.
		pop.findViewById(R.id.search_group_cleartxt).performClick();
		assertTrue(pop.isFinishing());
		TypeGroupActivity found = start(TypeGroupActivity.class, shadowOf(pop).getNextStartedActivity());
		waitFor("all six by keyword, five then one more", () -> rows(found.listView) == 6);
		assertEquals(word, found.titleView.getText().toString());

		// the type button picks another class through typegroupbroadcast
		found.findViewById(R.id.bt_types).performClick();
		Intent picker = shadowOf(found).getNextStartedActivity();
		// The picker is started with int extra type 1. In that mode the search box is hidden and a
		// class pick starts nothing, updating the open results screen instead.
		assertEquals(1, picker.getIntExtra("type", 0));
		PopSearchGroupActivity classPop = start(PopSearchGroupActivity.class, picker);
		GridView grid = (GridView) classPop.findViewById(R.id.search_group_gridview);
		waitFor("classes", () -> grid.getCount() == 6);
		assertEquals(View.GONE, classPop.searchEdit.getVisibility());
		grid.performItemClick(null, 5, 5);
		assertNull(shadowOf(classPop).getNextStartedActivity());
		waitFor("class 6 loaded", () -> "校园".equals(found.titleView.getText().toString()) && found.loadComplete);
		for (int i = 0; i < rows(found.listView); i++) {
			// The picked class is not the seeded one, so no row may carry the keyword prefix.
			assertFalse(((GroupBean) found.listView.getItemAtPosition(i)).getGroup_name().startsWith(word));
		}

		// a class picked from the search popup opens its results
		PopSearchGroupActivity again = Robolectric.buildActivity(PopSearchGroupActivity.class).setup().get();
		GridView grid2 = (GridView) again.findViewById(R.id.search_group_gridview);
		waitFor("classes", () -> grid2.getCount() == 6);
		// Without extras a pick opens results, with classId one above the grid position: position
		// 4 gives "5".
		grid2.performItemClick(null, 4, 4);
		Intent byClass = shadowOf(again).getNextStartedActivity();
		assertEquals("5", byClass.getStringExtra("classId"));
		TypeGroupActivity inClass = start(TypeGroupActivity.class, byClass);
		// At least five rows, since the keyword search above arrived as five and then one more.
		waitFor("class 5 groups", () -> inClass.loadComplete && rows(inClass.listView) >= 5);
	}

	@Test
	public void joinAGroupFromTheResults() throws Exception {
		String[] owner = TestSupport.newUser();
		String name = unique("join");
		String gid = createGroup(owner[3], name, "4");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

		// Here type is a String extra, while the picker above reads an int one; "seacher" carries
		// the keyword.
		Intent search = new Intent(main, TypeGroupActivity.class).putExtra("type", "0").putExtra("classId", "0")
				.putExtra("seacher", name);
		TypeGroupActivity found = Robolectric.buildActivity(TypeGroupActivity.class, search).setup().get();
		waitFor("result", () -> rows(found.listView) == 1);
		found.listView.performItemClick(null, 0, 0);
		JoinInGroupActivity join = start(JoinInGroupActivity.class, shadowOf(found).getNextStartedActivity());
		waitFor("details", () -> name.equals(join.groupNameText.getText().toString()));
		assertEquals("about " + name, join.groupDescText.getText().toString());
		assertEquals("1", join.groupCountText.getText().toString());
		// The creator label is this prefix followed by owner[1] from its eighth character on.
		assertEquals("用户" + owner[1].substring(7), join.groupCreatorText.getText().toString());

		join.findViewById(R.id.button_join).performClick();
		// A successful join finishes the screen and starts MainActivity with the user's-groups tab
		// checked.
		waitFor("joined", join::isFinishing);
		assertEquals(main.getString(R.string.JoinInGroupActivity_add_ok), ShadowToast.getTextOfLatestToast());
		MainActivity after = start(MainActivity.class, shadowOf(join).getNextStartedActivity());
		assertTrue(((RadioButton) after.findViewById(R.id.tab_group_1)).isChecked());
		// The first main screen is checked, so it too must pick up the new group.
		ListView mine = groupList(main, 0);
		waitFor("group under my groups", () -> listHas(mine, name));
		// About a second more of looper time lets any repeated reloads land; a single row proves
		// they replace page 1 rather than append to it.
		for (int i = 0; i < 20; i++) {
			shadowOf(android.os.Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		assertEquals("each reload replaces page 1", 1, rows(mine));
		assertEquals(0, ((ViewFlipper) main.findViewById(R.id.groupViewFlipper)).getDisplayedChild());
		// Owner plus the joining user make two members on the server.
		assertTrue(TestSupport.post("getGroupInfor", user[3], "gid", gid).contains("\"group_user_number\":\"2\""));
	}

	/** Opens CreateGroupActivity from the add icon, with its tags loaded. */
	static CreateGroupActivity openCreate() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.add_btn).performClick();
		CreateGroupActivity create = start(CreateGroupActivity.class, shadowOf(main).getNextStartedActivity());
		// Ten tags must be loaded before tags can be picked.
		waitFor("tags", () -> create.tagAdapter.getCount() == 10);
		return create;
	}

	static void pickTags(CreateGroupActivity create, int... positions) {
		create.findViewById(R.id.txt_choice_tag).performClick();
		GridView grid = (GridView) create.tagPopup.getContentView().findViewById(R.id.set_taggrid);
		for (int position : positions) {
			// Each click passes a fresh row view from the tag adapter, where other grids pass
			// null.
			grid.performItemClick(create.tagAdapter.getView(position, null, grid), position, position);
		}
		create.tagPopup.getContentView().findViewById(R.id.set_confirm).performClick();
	}

	@Test
	public void createAGroupWithIconTagsAndClass() throws Exception {
		CreateGroupActivity create = openCreate();
		// Starts PopTakePicActivity for a result. There, the gallery pick is answered with a
		// content uri, which leads to a crop request; a 150 by 150 bitmap under "data" answers
		// that. The picture screen's own result is then handed back to the create screen.
		create.findViewById(R.id.img_edit_group_icon).performClick();
		ShadowActivity.IntentForResult forPicture = shadowOf(create).getNextStartedActivityForResult();
		PopTakePicActivity pic = start(PopTakePicActivity.class, forPicture.intent);
		pic.findViewById(R.id.pop_local_photo).performClick();
		Intent gallery = shadowOf(pic).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
		shadowOf(pic).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
		Intent crop = shadowOf(pic).getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		Bitmap picked = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
		picked.eraseColor(0xff3366cc);
		shadowOf(pic).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", picked));
		assertTrue(pic.isFinishing());
		shadowOf(create).receiveResult(forPicture.intent, shadowOf(pic).getResultCode(), shadowOf(pic).getResultIntent());

		String name = unique("made");
		((TextView) create.findViewById(R.id.edt_edit_group_name)).setText(name);
		((TextView) create.findViewById(R.id.edt_edit_group_intro)).setText("intro");
		pickTags(create, 0, 2);
		// Positions 0 and 2 show as these names and are stored as "1,3", each position plus one.
		assertEquals("电影,旅行", create.tagEdit.getText().toString());
		while (shadowOf(create).getNextStartedActivity() != null) {
			// only what the create button starts counts below
		}
		create.findViewById(R.id.txt_create).performClick();
		// Peek waits without taking the intent, which the next line takes.
		waitFor("class screen", () -> shadowOf(create).peekNextStartedActivity() != null);
		SetTypeActivity setType = start(SetTypeActivity.class, shadowOf(create).getNextStartedActivity());
		GridView classes = (GridView) setType.findViewById(R.id.typeGrid);
		waitFor("classes", () -> classes.getCount() == 6);
		// Grid position 1 is class "2", the groupClass queried below.
		classes.performItemClick(null, 1, 1);
		setType.findViewById(R.id.createGroupText).performClick();
		waitFor("created", setType::isFinishing);
		assertEquals(setType.getString(R.string.create_group_success), ShadowToast.getTextOfLatestToast());

		JSONObject group = new JSONArray(new JSONObject(TestSupport.post("getGroupList", user[3], "type", "1",
				"groupClass", "2", "search", name)).getString("res")).getJSONObject(0);
		assertEquals("intro", group.getString("group_abstract"));
		assertEquals("1,3", group.getString("group_tag"));
		// The avatar path pointing under /files/ shows the cropped icon was uploaded.
		assertTrue(group.getString("group_avatar").contains("/files/"));
	}

	@Test
	public void moreThanThreeTagsAreRefused() {
		CreateGroupActivity create = openCreate();
		pickTags(create, 0, 1, 2, 3);
		assertEquals(create.getString(R.string.group_tags_only_select_three), ShadowToast.getTextOfLatestToast());
		// After the fourth pick is refused, confirming leaves the tag text empty and the popup
		// open.
		assertEquals("", create.tagEdit.getText().toString());
		assertTrue(create.tagPopup.isShowing());
	}

	@Test
	public void aTakenNameOrNoNameIsRefused() throws Exception {
		String taken = unique("taken");
		createGroup(TestSupport.newUser()[3], taken, "1");
		CreateGroupActivity create = openCreate();
		create.findViewById(R.id.txt_create).performClick();
		// An empty name is refused locally; a taken one only after the server answers, and in
		// neither case does the next screen start.
		assertEquals("请输入组名", ShadowToast.getTextOfLatestToast());
		((TextView) create.findViewById(R.id.edt_edit_group_name)).setText(taken);
		create.findViewById(R.id.txt_create).performClick();
		waitFor("refusal", () -> create.getString(R.string.request_error).equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(create).getNextStartedActivity());
	}

	@Test
	public void noClassPickedIsRefused() {
		// Started directly with a name and empty tags; creating without picking a class must show
		// the hint and keep the screen open.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetTypeActivity.class)
				.putExtra("groupname", unique("noclass")).putExtra("tags", "");
		SetTypeActivity setType = Robolectric.buildActivity(SetTypeActivity.class, intent).setup().get();
		GridView classes = (GridView) setType.findViewById(R.id.typeGrid);
		waitFor("classes", () -> classes.getCount() == 6);
		setType.findViewById(R.id.createGroupText).performClick();
		assertEquals("请选择一个类别", ShadowToast.getTextOfLatestToast());
		assertFalse(setType.isFinishing());
	}
}
