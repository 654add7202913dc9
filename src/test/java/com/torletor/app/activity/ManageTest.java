/*
 * Drives the group-management screens with Robolectric while reading and writing the backend
 * through TestSupport, so most tests check both what a screen shows and what the server stores.
 * Each test starts from a freshly logged-in owner, builds its own group with newGroup, and adds
 * members through api calls. It then builds the activity under test from an Intent and clicks its
 * views. Replies arrive asynchronously, so waitFor alternates idling the main looper with short
 * sleeps until a toast, adapter count or flag appears. PartyTest imports these static helpers.
 */
package com.torletor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.torletor.tyg.R;
import com.torletor.tyg.TestSupport;
import com.torletor.tyg.bean.GroupBean;
import com.torletor.tyg.bean.GroupMemberBean;
import com.torletor.tyg.bean.GroupUserBean;

import java.util.Random;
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

/** Group management (issue 6) through its screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ManageTest {
	/**
	 * Supplies random suffixes for user, group and search names, so that names made in separate
	 * tests and runs are very unlikely to clash.
	 */
	static final Random RANDOM = new Random();
	/**
	 * Credentials of the user logged in before each test; index 3 is the session id that every api
	 * call here passes as sid.
	 */
	String[] owner;

	@Before
	public void login() {
		// Passing the application makes the screens built later act as this user; a later
		// loginNewUser inside a test moves them to another user.
		owner = TestSupport.loginNewUser(RuntimeEnvironment.getApplication());
	}

	/**
	 * Polls up to 200 rounds: each round runs all due main-looper tasks so posted UI callbacks
	 * land, checks the condition, then sleeps 50 ms, giving roughly 200 × 50 ms = 10 s before the
	 * test fails with "timed out".
	 */
	static void waitFor(BooleanSupplier condition) {
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			// An interrupt is rethrown unchecked so callers, including lambdas, need no throws
			// clause.
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		fail("timed out");
	}

	/**
	 * Posts one backend call by name with session sid and alternating key/value strings (for
	 * example "gid", gid) and parses the JSON reply; any network or parse error becomes unchecked
	 * so the call also works inside waitFor lambdas.
	 */
	static JSONObject api(String name, String sid, String... keyValues) {
		try {
			return new JSONObject(TestSupport.post(name, sid, keyValues));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** A fresh user with a unique name: {uid, phone, password, sID, name}. */
	static String[] namedUser() {
		String[] u = TestSupport.newUser();
		// nextInt(90000000) gives 0..89999999, so adding 10000000 yields names from u10000000 to
		// u99999999, always eight digits after the u.
		String name = "u" + (10000000 + RANDOM.nextInt(90000000));
		// Stores the name on the server as profile item "2"; the search screens in these tests
		// find users by this value.
		api("setUserProfile", u[3], "item", "2", "data", name);
		// Appends the name as index 4 and keeps the other positions as newUser returned them.
		return new String[] { u[0], u[1], u[2], u[3], name };
	}

	/** Creates a group owned by sid's user and returns its id. */
	static String newGroup(String sid) throws Exception {
		// The group is filed under whichever category getClassList returns first; no test depends
		// on which one.
		String cls = api("getClassList", sid).getJSONArray("res").getJSONObject(0).getString("class_id");
		String name = "g" + RANDOM.nextInt(100000000);
		// Status "1" is the success code expected here; the abstract "abs" is checked again by
		// memberSeesInfoAndQuits.
		assertEquals("1", api("createGroup", sid, "groupName", name, "groupAbstract", "abs", "groupClass", cls).getString("status"));
		// The group id is not taken from createGroup's reply; the group list (type 1, class 0,
		// page 1, up to 10) is searched by the random name and the first hit's group_id is
		// returned.
		JSONArray list = api("getGroupList", sid, "type", "1", "groupClass", "0", "search", name, "page", "1", "num", "10").getJSONArray("res");
		return list.getJSONObject(0).getString("group_id");
	}

	/**
	 * Returns the res object of getGroupInfor, used both to build GroupBean extras and to confirm
	 * edits on the server.
	 */
	static JSONObject info(String sid, String gid) throws Exception {
		return api("getGroupInfor", sid, "gid", gid).getJSONObject("res");
	}

	/** Lays a list out at 480x800 so that its rows exist as views. */
	static void layout(ListView list) {
		// EXACTLY specs force a 480x800 size whatever the content, so layout creates row views for
		// the items that fit and getChildAt can reach them; without this the list has no children.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
	}

	static String toast() {
		// String.valueOf turns a missing toast (null) into "null", so equals checks inside waitFor
		// keep failing until a toast appears instead of throwing.
		return String.valueOf(ShadowToast.getTextOfLatestToast());
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void ownerChangesAvatarNameAndSlogan() throws Exception {
		String gid = newGroup(owner[3]);
		// Converts the server's group JSON to the GroupBean that the manage screen reads from its
		// "group" extra.
		GroupBean group = new Gson().fromJson(info(owner[3], gid).toString(), GroupBean.class);
		GroupManageActivity manage = Robolectric.buildActivity(GroupManageActivity.class,
				new Intent().putExtra("group", group)).setup().get();
		ShadowActivity shadow = shadowOf(manage);

		manage.findViewById(R.id.layout_group_manage_name).performClick();
		// The name editor is started for a result, and Robolectric does not pass results between
		// separately built activities, so the editor's result code and intent are fed back by hand
		// with receiveResult.
		ShadowActivity.IntentForResult nameIntent = shadow.getNextStartedActivityForResult();
		ChangeGroupNameActivity change = Robolectric.buildActivity(ChangeGroupNameActivity.class, nameIntent.intent).setup().get();
		((EditText) change.findViewById(R.id.group_name)).setText("新名" + gid);
		change.findViewById(R.id.confirm_name).performClick();
		shadow.receiveResult(nameIntent.intent, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
		// The toast confirms the rename was accepted; only then are the screen label and the
		// server value compared.
		waitFor(() -> toast().equals("群名称已修改"));
		assertEquals("新名" + gid, text(manage, R.id.textView_group_manage_name));
		assertEquals("新名" + gid, info(owner[3], gid).getString("group_name"));

		manage.findViewById(R.id.layout_group_manage_slogan).performClick();
		// Unlike the name editor, the slogan editor is opened with a plain start and no result is
		// passed back, yet the manage screen's label and the server must both show the new slogan.
		ChangeGroupSloganActivity slogan = Robolectric.buildActivity(ChangeGroupSloganActivity.class,
				shadow.getNextStartedActivity()).setup().get();
		((EditText) slogan.findViewById(R.id.group_name)).setText("口号");
		slogan.findViewById(R.id.confirm_name).performClick();
		waitFor(() -> toast().equals("群口号已修改"));
		assertEquals("口号", text(manage, R.id.textView_group_manage_slogan));
		assertEquals("口号", info(owner[3], gid).getString("group_abstract"));

		manage.findViewById(R.id.layout_group_manage_icon).performClick();
		ShadowActivity.IntentForResult pic = shadow.getNextStartedActivityForResult();
		// The icon row opens PopTakePicActivity; a picked picture is simulated by returning
		// RESULT_OK with a 150x150 bitmap under "data".
		assertEquals(PopTakePicActivity.class.getName(), pic.intent.getComponent().getClassName());
		Bitmap photo = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
		shadow.receiveResult(pic.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		waitFor(() -> toast().equals("群头像已修改"));
		// The server reports the uploaded avatar as a URL, so only the http prefix is checked.
		assertTrue(info(owner[3], gid).getString("group_avatar").startsWith("http"));
	}

	@Test
	public void ownerAddsManagerAndListReloads() throws Exception {
		String gid = newGroup(owner[3]);
		String[] member = namedUser();
		// addGroup with the member's own session and isManager 0 makes it an ordinary member
		// before the manager list is opened.
		api("addGroup", member[3], "gid", gid, "isManager", "0");
		GroupManagerActivity managers = Robolectric.buildActivity(GroupManagerActivity.class,
				new Intent().putExtra("groupId", gid)).setup().get();
		// A fresh group has no managers, and the list screen reports that with a toast.
		waitFor(() -> toast().equals("还没有管理员"));

		managers.findViewById(R.id.button_add).performClick();
		AddGroupManagerActivity add = Robolectric.buildActivity(AddGroupManagerActivity.class,
				shadowOf(managers).getNextStartedActivity()).setup().get();
		EditText name = (EditText) add.findViewById(R.id.et_search);
		// A random unknown name exercises the not-found path first.
		name.setText("nobody" + RANDOM.nextInt(1000000));
		add.findViewById(R.id.bt_search_submit).performClick();
		waitFor(() -> toast().equals("查无此人"));
		// Next comes an existing user who is not in the group: no toast is awaited, only that
		// submitButton is enabled again.
		name.setText(namedUser()[4]);
		add.findViewById(R.id.bt_search_submit).performClick();
		waitFor(() -> add.submitButton.isEnabled());

		// Searching the member's name promotes it and closes the add screen; the manager list must
		// then reload on its own.
		name.setText(member[4]);
		add.findViewById(R.id.bt_search_submit).performClick();
		waitFor(() -> add.isFinishing());
		assertEquals("设置新的管理员操作成功", toast());
		ListView list = (ListView) managers.findViewById(R.id.listview_group_manager);
		waitFor(() -> list.getAdapter().getCount() > 0);
		// Drains work still queued after the first rows arrive, so that a second load, if any,
		// would show as a count above one.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, list.getAdapter().getCount());
		// getNexus reports the member's relation to the group; nexus_sign "3" is the value the
		// server returns after this promotion.
		assertEquals("3", api("getNexus", owner[3], "gid", gid, "uid", member[0]).getJSONObject("res").getString("nexus_sign"));
	}

	@Test
	public void memberWithoutRightIsRefused() throws Exception {
		String gid = newGroup(owner[3]);
		// Logging in the member moves the app's session off the owner, so the manager screen opens
		// as the member.
		String[] member = TestSupport.loginNewUser(RuntimeEnvironment.getApplication());
		api("addGroup", member[3], "gid", gid, "isManager", "0");
		Robolectric.buildActivity(GroupManagerActivity.class, new Intent().putExtra("groupId", gid)).setup();
		waitFor(() -> toast().equals("您没有设置权限"));
		// The server refuses a rename by this member as well, answering status "3" instead of "1".
		assertEquals("3", api("groupNameManage", member[3], "gid", gid, "groupName", "x" + gid).getString("status"));
	}

	@Test
	public void ownerSetsManagerRights() throws Exception {
		String gid = newGroup(owner[3]);
		String[] member = namedUser();
		api("addGroup", member[3], "gid", gid, "isManager", "0");
		// Promotes the member directly through the API so the rights screen has a manager to edit.
		api("gmSetManager", owner[3], "gid", gid, "userId", member[0]);
		PermissionSettingActivity rights = Robolectric.buildActivity(PermissionSettingActivity.class,
				new Intent().putExtra("mId", member[0]).putExtra("groupId", gid)).setup().get();
		// authorityBean is set once the current rights arrive; a new manager starts with switch 1
		// off.
		waitFor(() -> rights.authorityBean != null);
		assertFalse(rights.itemSwitch1.isChecked());

		// Switch 1 is toggled on the switch itself and switch 4 through its row; both must end up
		// checked after the server calls.
		rights.itemSwitch1.performClick();
		rights.findViewById(R.id.setting_permission_rel_item_4).performClick();
		waitFor(() -> rights.itemSwitch1.isChecked() && rights.itemSwitch4.isChecked());
		JSONObject nexus = api("getNexus", owner[3], "gid", gid, "uid", member[0]).getJSONObject("res");
		// These three limits show that switch 1 grants the avatar right and row 4 the party right,
		// while the name right stays 0.
		assertEquals("1", nexus.getString("group_avatar_limit"));
		assertEquals("1", nexus.getString("group_party_limit"));
		assertEquals("0", nexus.getString("group_name_limit"));
		// the manager may now change the avatar, not the name
		assertEquals("1", api("groupAvatarManage", member[3], "gid", gid, "groupImg", "AAAA").getString("status"));
		assertEquals("3", api("groupNameManage", member[3], "gid", gid, "groupName", "y" + gid).getString("status"));
	}

	@Test
	public void ownerBlocksAndAddsUserBackToManagement() throws Exception {
		String gid = newGroup(owner[3]);
		String[] member = namedUser();
		api("addGroup", member[3], "gid", gid, "isManager", "0");
		GroupUserManageActivity search = Robolectric.buildActivity(GroupUserManageActivity.class,
				new Intent().putExtra("groupId", gid)).setup().get();
		((EditText) search.findViewById(R.id.EditText_user_group_new)).setText(member[4]);
		search.findViewById(R.id.Button_search_group_new).performClick();
		// A one-slot array because the lambda cannot assign a local; waitFor stores the started
		// intent here for use afterwards.
		Intent[] pop = new Intent[1];
		waitFor(() -> (pop[0] = shadowOf(search).getNextStartedActivity()) != null);
		// "tag" is true while the searched user belongs to the group and false after the block,
		// and it selects which actions the popup offers.
		assertTrue(pop[0].getBooleanExtra("tag", false));
		assertEquals(member[0], ((GroupUserBean) pop[0].getSerializableExtra("bean")).getUser_id());

		PopUserActivity user = Robolectric.buildActivity(PopUserActivity.class, pop[0]).setup().get();
		user.findViewById(R.id.handle_group_user_block).performClick();
		waitFor(() -> user.isFinishing());
		assertEquals("已禁言该用户", toast());
		// Blocking returns to GroupManageActivity with both CLEAR_TOP and SINGLE_TOP, so an
		// existing manage screen is brought forward instead of stacking a new one.
		Intent back = shadowOf(user).getNextStartedActivity();
		assertEquals(GroupManageActivity.class.getName(), back.getComponent().getClassName());
		assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && (back.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
		assertEquals("0", api("getNexus", owner[3], "gid", gid, "uid", member[0]).getJSONObject("res").getString("nexus_sign"));

		// The search is run again so the popup is built from the user's state after the block.
		search.findViewById(R.id.Button_search_group_new).performClick();
		waitFor(() -> (pop[0] = shadowOf(search).getNextStartedActivity()) != null);
		assertFalse(pop[0].getBooleanExtra("tag", true));
		PopUserActivity again = Robolectric.buildActivity(PopUserActivity.class, pop[0]).setup().get();
		again.findViewById(R.id.handle_group_user_join_group).performClick();
		waitFor(() -> again.isFinishing());
		assertEquals("已将该用户拉入群组", toast());
		// Joining puts the user back into the group with nexus_sign "1".
		assertEquals("1", api("getNexus", owner[3], "gid", gid, "uid", member[0]).getJSONObject("res").getString("nexus_sign"));
	}

	@Test
	public void memberListOpensProfile() throws Exception {
		String gid = newGroup(owner[3]);
		String[] member = TestSupport.newUser();
		api("addGroup", member[3], "gid", gid, "isManager", "0");
		GroupMemberActivity members = Robolectric.buildActivity(GroupMemberActivity.class,
				new Intent().putExtra("groupId", gid)).setup().get();
		GridView grid = (GridView) members.findViewById(R.id.gv_group_member);
		// Two cells are expected: the owner and the added member.
		waitFor(() -> grid.getAdapter().getCount() == 2);
		// The order of the two cells is not fixed, so the member's position is found by comparing
		// the user_id of item 0.
		int at = member[0].equals(((GroupMemberBean) grid.getAdapter().getItem(0)).getUser_id()) ? 0 : 1;
		// Clicking the member's cell must open UserInfoActivity carrying that user's id.
		grid.performItemClick(null, at, at);
		Intent profile = shadowOf(members).getNextStartedActivity();
		assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
		assertEquals(member[0], profile.getStringExtra("user_id"));
	}

	@Test
	public void memberSeesInfoAndQuits() throws Exception {
		String gid = newGroup(owner[3]);
		// The owner's name is read from the group info and is what the member's info screen must
		// show as owner.
		String ownerName = info(owner[3], gid).getString("user_name");
		String[] member = TestSupport.loginNewUser(RuntimeEnvironment.getApplication());
		api("addGroup", member[3], "gid", gid, "isManager", "0");
		GroupBean group = new Gson().fromJson(info(member[3], gid).toString(), GroupBean.class);
		GroupInfoToCommonUserActivity infoScreen = Robolectric.buildActivity(GroupInfoToCommonUserActivity.class,
				new Intent().putExtra("group", group)).setup().get();
		waitFor(() -> text(infoScreen, R.id.text_group_owner).equals(ownerName));
		// The asserts expect "2" in text_group_create_time and the abstract "abs" given by
		// newGroup in text_group_id.
		assertEquals("2", text(infoScreen, R.id.text_group_create_time));
		assertEquals("abs", text(infoScreen, R.id.text_group_id));

		infoScreen.findViewById(R.id.button_to_quit_group).performClick();
		waitFor(() -> toast().equals("退出群组成功"));
		// Quitting sends the member to MainActivity and leaves the owner as the only counted
		// member on the server.
		assertEquals(MainActivity.class.getName(), shadowOf(infoScreen).getNextStartedActivity().getComponent().getClassName());
		assertEquals("1", info(owner[3], gid).getString("group_user_number"));
	}

	@Test
	public void managerInfoLeadsToPartySwitches() throws Exception {
		String gid = newGroup(owner[3]);
		// Two parties are created and the second is switched off with status 0, so the list has
		// one open and one closed entry.
		String open = api("createParty", owner[3], "gid", gid, "partyName", "开", "partyDate", "2030-01-01 10:00:00")
				.getJSONObject("res").getString("pid");
		String closed = api("createParty", owner[3], "gid", gid, "partyName", "关", "partyDate", "2030-01-01 10:00:00")
				.getJSONObject("res").getString("pid");
		api("gmOnOffParty", owner[3], "gid", gid, "pid", closed, "status", "0");

		GroupInfoManagerActivity infoScreen = Robolectric.buildActivity(GroupInfoManagerActivity.class,
				new Intent().putExtra("groupId", gid)).setup().get();
		// The community button on the manager info screen leads to the party management screen.
		infoScreen.findViewById(R.id.button_community_manage).performClick();
		GroupActivityManagementActivity parties = Robolectric.buildActivity(GroupActivityManagementActivity.class,
				shadowOf(infoScreen).getNextStartedActivity()).setup().get();
		// Open parties are listed first, and isFlag mirrors whether a party is open.
		waitFor(() -> parties.activities.size() == 2);
		assertEquals(open, parties.activities.get(0).getParty_id());
		assertTrue(parties.activities.get(0).isFlag());
		assertFalse(parties.activities.get(1).isFlag());

		ListView list = (ListView) parties.findViewById(R.id.group_activity_list);
		// Layout is needed so that getChildAt(1) returns the second row's view.
		layout(list);
		com.torletor.tyg.view.SwitchButton second = (com.torletor.tyg.view.SwitchButton) list.getChildAt(1)
				.findViewById(R.id.sb_switch);
		assertFalse(second.isChecked());
		second.performClick();
		// Waits until listing closed parties (status 0) answers with reply status "2", then checks
		// that both parties are now listed as open.
		waitFor(() -> api("gmGetPartyList", owner[3], "gid", gid, "status", "0").optString("status").equals("2"));
		assertEquals(2, api("gmGetPartyList", owner[3], "gid", gid, "status", "1").getJSONArray("res").length());
		// A row built fresh by getView also shows the switch checked, so the adapter's data
		// changed, not just the clicked widget.
		assertTrue(((com.torletor.tyg.view.SwitchButton) list.getAdapter().getView(1, null, list)
				.findViewById(R.id.sb_switch)).isChecked());
	}

	@Test
	public void fundsListShowsPeriods() {
		// Needs no server: the list holds ten fixed period rows, and clicking a row shows its
		// position in a toast.
		MoneyManageActivity funds = Robolectric.buildActivity(MoneyManageActivity.class).setup().get();
		ListView list = (ListView) funds.findViewById(R.id.list_view);
		assertEquals(10, list.getAdapter().getCount());
		TextView title = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.moneyManageTitleText);
		assertEquals("1个月", title.getText().toString());
		list.performItemClick(null, 3, 3);
		assertEquals("position=3", toast());
	}
}
