/*
 * Covers party creation in two steps, party details, invitations and the party list tab, each test
 * acting as the owner of a new group made in login. Step one, StartActivityActivity, collects
 * name, time, intro and icon and passes them as extras to step two, ActivityLocationActivity. Step
 * two creates the party at a map position and opens ActivityMessageActivity with the new pid.
 * Server setup uses ManageTest's api and newGroup, and group pages are opened through TopicTest.
 * Results are checked on screen, with waitFor polling for replies, and then against the backend.
 */
package com.torletor.app.activity;

import static com.torletor.app.activity.ManageTest.api;
import static com.torletor.app.activity.ManageTest.newGroup;
import static com.torletor.app.activity.ManageTest.text;
import static com.torletor.app.activity.ManageTest.toast;
import static com.torletor.app.activity.ManageTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.torletor.tyg.R;
import com.torletor.tyg.TestSupport;
import com.torletor.tyg.config.PartyListFragment;
import com.torletor.tyg.view.RefreshableView;
import com.torletor.tyg.wheel.Defaults;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Parties (issue 7) through their screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PartyTest {
	/**
	 * Owner credentials and the group the owner created, both renewed before every test.
	 */
	String[] owner;
	String gid;

	@Before
	public void login() throws Exception {
		owner = TestSupport.loginNewUser(RuntimeEnvironment.getApplication());
		gid = newGroup(owner[3]);
	}

	/**
	 * Creates a party in gid as the owner with a fixed intro, date and location and returns its
	 * pid; the details test checks exactly these values.
	 */
	String newParty(String name) throws Exception {
		return api("createParty", owner[3], "gid", gid, "partyName", name, "partyAbstract", "简介", "partyDate",
				"2030-05-01 18:00:00", "partyLocation", "某地").getJSONObject("res").getString("pid");
	}

	@Test
	public void startStepOneTakesNameTimeIntroAndIcon() {
		TopicActivity page = TopicTest.openGroup(gid, 0);
		// The start-party entry sits in a popup menu opened from the page's detail button.
		page.findViewById(R.id.iv_detail_proc).performClick();
		page.menuWindow.getContentView().findViewById(R.id.tv_start_party).performClick();
		StartActivityActivity start = Robolectric.buildActivity(StartActivityActivity.class,
				TopicTest.nextStarted(page, StartActivityActivity.class)).setup().get();
		ShadowActivity shadow = shadowOf(start);
		((EditText) start.findViewById(R.id.et_activity_name)).setText("聚餐");
		((EditText) start.findViewById(R.id.et_activity_intro)).setText("一起吃饭");

		start.timeView.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Measuring the dialog root with UNSPECIFIED specs yields its natural width, which must
		// not exceed 320 dp converted to pixels with the screen density.
		View seconds = dialog.findViewById(R.id.secondwheel);
		seconds.getRootView().measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		assertTrue("the wheels fit a 320dp screen",
				seconds.getRootView().getMeasuredWidth() <= 320 * start.getResources().getDisplayMetrics().density);
		// Confirming without turning any wheel still writes a full yyyy-MM-dd HH:mm:ss time into
		// timeView.
		dialog.findViewById(R.id.date_time_ok_btn).performClick();
		assertTrue(start.timeView.getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
		start.timeView.performClick();
		// Defaults.selectedText is static state; setting it before cancel shows that cancelling
		// the picker also copies the current selection into timeView.
		Defaults.selectedText = "2031-02-03 04:05:06";
		ShadowDialog.getLatestDialog().cancel();
		// Drains posted work so the effect of the cancel has landed before the check.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("2031-02-03 04:05:06", start.timeView.getText().toString());

		start.findViewById(R.id.iv_activity_icon).performClick();
		ShadowActivity.IntentForResult pic = shadow.getNextStartedActivityForResult();
		// Returns a 150x150 bitmap as the picked icon.
		shadow.receiveResult(pic.intent, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888)));
		start.findViewById(R.id.tv_base_next).performClick();
		Intent next = shadow.getNextStartedActivity();
		assertEquals(ActivityLocationActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("聚餐", next.getStringExtra("a_Name"));
		assertEquals("2031-02-03 04:05:06", next.getStringExtra("a_Time"));
		assertEquals("一起吃饭", next.getStringExtra("a_Sign"));
		assertEquals(gid, next.getStringExtra("groupId"));
		// The icon travels as a long string extra rather than a bitmap; only a length over 100
		// characters is checked.
		assertTrue(next.getStringExtra("a_Icon").length() > 100);
	}

	@Test
	public void stepTwoCreatesPartyAtTappedPlace() throws Exception {
		// Builds step two directly with the extras step one would send.
		ActivityLocationActivity map = Robolectric.buildActivity(ActivityLocationActivity.class, new Intent()
				.putExtra("a_Name", "爬山").putExtra("a_Time", "2030-06-01 08:00:00").putExtra("a_Sign", "早起")
				.putExtra("groupId", gid)).setup().get();
		// The map first centres at latitude 39.915 and turns that point into an address.
		waitFor(() -> map.address.startsWith("北京"));
		assertEquals(39.915, map.marker.getPosition().latitude, 1e-9);

		// A tap moves the single marker to the tapped point instead of adding a second one, and
		// the new point is then turned into an address.
		map.baiduMap.performMapClick(new LatLng(31.23, 121.47));
		Marker moved = map.marker;
		assertEquals(1, map.baiduMap.getMarkers().size());
		assertEquals(31.23, moved.getPosition().latitude, 1e-9);
		waitFor(() -> map.address.startsWith("上海"));
		// The info window over the marker is a TextView showing that same address.
		assertEquals(map.address, ((TextView) map.baiduMap.getShownInfoWindow().getView()).getText().toString());
		String address = map.address;

		// Next creates the party on the server and opens its details with the new pid as extra.
		map.findViewById(R.id.tv_base_next).performClick();
		Intent[] details = new Intent[1];
		waitFor(() -> (details[0] = shadowOf(map).getNextStartedActivity()) != null);
		assertEquals(ActivityMessageActivity.class.getName(), details[0].getComponent().getClassName());
		JSONObject party = api("getParty", owner[3], "pid", details[0].getStringExtra("pid")).getJSONObject("res");
		assertEquals("爬山", party.getString("party_name"));
		assertEquals(address, party.getString("party_location"));
		// Latitude is stored as party_location_y and longitude as party_location_x.
		assertEquals(31.23, Double.parseDouble(party.getString("party_location_y")), 1e-9);
		assertEquals(121.47, Double.parseDouble(party.getString("party_location_x")), 1e-9);
	}

	@Test
	public void refusedCreationShowsMessage() {
		// Logs in a user who is not in the group, so the app's session is refused when it tries to
		// create a party in gid.
		TestSupport.loginNewUser(RuntimeEnvironment.getApplication());
		ActivityLocationActivity map = Robolectric.buildActivity(ActivityLocationActivity.class, new Intent()
				.putExtra("a_Name", "外人").putExtra("a_Time", "2030-06-01 08:00:00").putExtra("groupId", gid)).setup().get();
		// A non-null marker means the map is ready before Next is pressed.
		waitFor(() -> map.marker != null);
		map.findViewById(R.id.tv_base_next).performClick();
		waitFor(() -> toast().startsWith("发起活动失败"));
		// The failure toast ends with the server's status code, here 4, after two spaces.
		assertEquals("发起活动失败  4", toast());
	}

	@Test
	public void detailsShowPartyAndBackGoesToMainPage() throws Exception {
		String pid = newParty("读书会");
		ActivityMessageActivity details = Robolectric.buildActivity(ActivityMessageActivity.class,
				new Intent().putExtra("pid", pid)).setup().get();
		// Waiting on the title ensures the details have loaded before the other fields are
		// compared.
		waitFor(() -> text(details, R.id.tv_base_title).equals("读书会"));
		assertEquals("2030-05-01 18:00:00", text(details, R.id.tv_activity_time_content));
		assertEquals("2030-05-01 18:00:00", text(details, R.id.tv_base_time));
		assertEquals("简介", text(details, R.id.tv_activity_content_content));
		assertEquals("某地", text(details, R.id.tv_activity_location_content));
		assertEquals("1", text(details, R.id.tv_specified_customer_content));

		// Back goes through onKeyDown, which opens MainActivity with FROM_ACTIVITYMESSAGEACTIVITY
		// set to 2 and finishes the details screen.
		details.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Intent main = shadowOf(details).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		assertEquals(2, main.getIntExtra("FROM_ACTIVITYMESSAGEACTIVITY", -1));
		assertTrue(details.isFinishing());
		// Building MainActivity from that intent shows that the extra selects pager page 2 and
		// checks the mm tab.
		MainActivity host = Robolectric.buildActivity(MainActivity.class, main).setup().get();
		assertEquals(2, ((ViewPager) host.findViewById(R.id.base_view_page)).getCurrentItem());
		assertTrue(((RadioButton) host.findViewById(R.id.mm)).isChecked());
	}

	@Test
	public void invitationsJoinLeaveAndDrop() throws Exception {
		String first = newParty("球赛");
		String second = newParty("电影");
		// The member logs in, so the notice screen lists invitations for the member, and then
		// joins the group.
		String[] member = TestSupport.loginNewUser(RuntimeEnvironment.getApplication());
		api("addGroup", member[3], "gid", gid, "isManager", "0");
		ActivityNoticeActivity notices = Robolectric.buildActivity(ActivityNoticeActivity.class).setup().get();
		ListView list = (ListView) notices.findViewById(R.id.lv_party_notice);
		// Both parties appear as invitations, the one created later at row 0.
		waitFor(() -> list.getAdapter().getCount() == 2);
		ManageTest.layout(list);
		// The test holds these row views and expects their text to change in place.
		TextView count = (TextView) list.getChildAt(1).findViewById(R.id.hot_counter);
		Button response = (Button) list.getChildAt(1).findViewById(R.id.hot_response);
		assertEquals("球赛", ((TextView) list.getChildAt(1).findViewById(R.id.hot_content)).getText().toString());

		// Responding joins the party: the button text switches and the count goes from 1 to 2,
		// matching party_number on the server; a second click leaves and restores both.
		response.performClick();
		waitFor(() -> response.getText().toString().equals("退出"));
		assertEquals("2", count.getText().toString());
		assertEquals("2", api("getParty", member[3], "pid", first).getJSONObject("res").getString("party_number"));
		response.performClick();
		waitFor(() -> response.getText().toString().equals("响应"));
		assertEquals("1", count.getText().toString());

		// Deleting row 0 drops the later party's invitation, and getPartyList with sign 1 then
		// returns one party for the member.
		list.getChildAt(0).findViewById(R.id.hot_delete).performClick();
		waitFor(() -> list.getAdapter().getCount() == 1);
		assertEquals("球赛", ((com.torletor.tyg.bean.ActivityNoticeBean) list.getAdapter().getItem(0)).getParty_name());
		assertEquals(1, api("getPartyList", member[3], "sign", "1").getJSONArray("res").length());
		assertNotNull(second);
	}

	@Test
	public void partyListOpensDetailsAndNotices() throws Exception {
		String pid = newParty("野餐");
		// The controller is kept so the activity can be taken through pause, stop and destroy at
		// the end.
		ActivityController<MainActivity> shown = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity host = shown.get();
		// Tapping the mm tab moves the pager to page 2, whose fragment is the party list.
		host.findViewById(R.id.mm).performClick();
		assertEquals(2, ((ViewPager) host.findViewById(R.id.base_view_page)).getCurrentItem());
		// pagerAdapter.getItem(2) must return the fragment that is on screen, since its view is
		// read next.
		PartyListFragment fragment = (PartyListFragment) host.pagerAdapter.getItem(2);
		ListView list = (ListView) fragment.getView().findViewById(R.id.list);
		waitFor(() -> list.getAdapter().getCount() == 1);
		list.performItemClick(null, 0, 0);
		Intent details = shadowOf(host).getNextStartedActivity();
		assertEquals(ActivityMessageActivity.class.getName(), details.getComponent().getClassName());
		assertEquals(pid, details.getStringExtra("pid"));

		newParty("划船");
		// Broadcasting createAction makes the fragment reload and pick up the second party.
		host.sendBroadcast(new Intent(PartyListFragment.createAction));
		waitFor(() -> list.getAdapter().getCount() == 2);
		// A third party must appear after startRefreshing triggers a reload through the
		// pull-to-refresh view.
		newParty("登山");
		((RefreshableView) fragment.getView().findViewById(R.id.refresh)).startRefreshing();
		waitFor(() -> list.getAdapter().getCount() == 3);
		fragment.getView().findViewById(R.id.notice).performClick();
		assertEquals(ActivityNoticeActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
		shown.pause().stop().destroy();
	}
}
