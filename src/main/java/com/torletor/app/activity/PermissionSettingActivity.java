/*
 * Shows six switches, one per permission item, for one member of a group, and sends each change to
 * the server. onCreate binds the views first, which reads the member id from the "mId" extra, and
 * then wires the listeners, which reads "groupId" and requests the member's current relation and
 * authority data. Tapping a row or its switch calls updateAuthority with the item number 1 to 6
 * and a status of 0 or 1, and that request carries the member and group ids. Both requests append
 * the session id stored under "sId" and run only when a network is available; otherwise a toast is
 * shown.
 */
package com.torletor.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.torletor.tyg.ActivityCollector;
import com.torletor.tyg.R;
import com.torletor.tyg.analytics.AnalyticsHelper;
import com.torletor.tyg.bean.RelativeAndAuthorityBean;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.RequestTask;
import com.torletor.tyg.prefs.PreferenceHelper;
import com.torletor.tyg.util2.NetworkUtils;
import com.torletor.tyg.view.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PermissionSettingActivity extends Activity implements
		View.OnClickListener,CompoundButton.OnCheckedChangeListener {
	private ImageView backButton;
	private RelativeLayout itemRow1,itemRow2,itemRow3,itemRow5,itemRow6,itemRow4;
	SwitchButton itemSwitch1,itemSwitch2,itemSwitch3,itemSwitch4,itemSwitch5,itemSwitch6;
	/**
	 * Base URL for permission updates; updateAuthority appends the stored session id after the
	 * trailing sID= parameter.
	 */
	private String limitUrl = "http://server.example:8080/demoapi.php?apiName=gmManagerLimit&sID=";
	/**
	 * memberId comes from the "mId" extra in bindViews and groupId from "groupId" in
	 * loadAuthority; both go into every request and are null if their extra is absent.
	 */
	private String memberId,groupId;
	String defaultStatus = "1";
	RelativeAndAuthorityBean authorityBean = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityCollector.getInstance().addActivity(this);
		setContentView(R.layout.activity_permission_setting);
		// bindViews must run before initListeners, because initListeners starts loadAuthority,
		// which sends memberId, and memberId is only set inside bindViews.
		bindViews();
		initListeners();
	}

	private void initListeners() {
		loadAuthority();
		backButton.setOnClickListener(this);
		itemRow1.setOnClickListener(this);
		itemRow2.setOnClickListener(this);
		itemRow3.setOnClickListener(this);
		itemRow5.setOnClickListener(this);
		itemRow6.setOnClickListener(this);
		itemRow4.setOnClickListener(this);
		itemSwitch1.setOnClickListener(this);
		itemSwitch2.setOnClickListener(this);
		itemSwitch3.setOnClickListener(this);
		itemSwitch4.setOnClickListener(this);
		itemSwitch5.setOnClickListener(this);
		itemSwitch6.setOnClickListener(this);
	}
	
	
	/**
	 * Posts gid and uid to the getNexus endpoint and parses the reply as RelativeAndAuthorityBean,
	 * which PermissionResponseCallback then handles. The task only runs when NetworkUtils reports
	 * a connection, so with no network the switches are not filled from the server.
	 */
	private void loadAuthority(){
		groupId = getIntent().getStringExtra("groupId");
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("gid", groupId));
		params.add(new BasicNameValuePair("uid", memberId));
		RequestTask task = new RequestTask(
				PermissionSettingActivity.this,
				"http://server.example:8080/demoapi.php?apiName=getNexus&sID="
						+ PreferenceHelper.getInstance(
								getApplicationContext())
								.getString(
										"sId",
										""), new PermissionResponseCallback(
						PermissionSettingActivity.this), params);
		if (NetworkUtils.isNetworkAvailable(this))
			task.execute(RelativeAndAuthorityBean.class);
		else
			Toast.makeText(PermissionSettingActivity.this,
					R.string.text_network_bad, Toast.LENGTH_LONG).show();
		
	}

	private void bindViews() {
		memberId = getIntent().getStringExtra("mId");
		backButton = (ImageView) this.findViewById(R.id.img_photo_back);
		itemRow1 = (RelativeLayout) this.findViewById(R.id.setting_permission_rel_item_1);
		itemSwitch1 = (SwitchButton) this.findViewById(R.id.setting_permission_ck_item_1);
		itemRow2 = (RelativeLayout) this.findViewById(R.id.setting_permission_rel_item_2);
		itemSwitch2 = (SwitchButton) this.findViewById(R.id.setting_permission_ck_item_2);
		itemRow3 = (RelativeLayout) this.findViewById(R.id.setting_permission_rel_item_3);
		itemSwitch3 = (SwitchButton) this.findViewById(R.id.setting_permission_ck_item_3);
		itemRow4 = (RelativeLayout) this.findViewById(R.id.setting_permission_rel_item_4);
		itemSwitch4 = (SwitchButton) this.findViewById(R.id.setting_permission_ck_item_4);
		itemRow5 = (RelativeLayout) this.findViewById(R.id.setting_permission_rel_item_5);
		itemSwitch5 = (SwitchButton) this.findViewById(R.id.setting_permission_ck_item_5);
		itemRow6 = (RelativeLayout) this.findViewById(R.id.setting_permission_rel_item_6);
		itemSwitch6 = (SwitchButton) this.findViewById(R.id.setting_permission_ck_item_6);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {

		case R.id.setting_permission_ck_item_1:

			break;

		case R.id.setting_permission_ck_item_2:

			break;

		case R.id.setting_permission_ck_item_3:
			break;

		case R.id.setting_permission_ck_item_4:
			break;
		case R.id.setting_permission_ck_item_5:
			break;
		case R.id.setting_permission_ck_item_6:
			break;
		default:
			break;

		}
	}

	@Override
	public void onClick(View v) {
		// Rows and switches map the same checked state to opposite statuses: a row tap sends 0
		// when its switch is checked and 1 when not, while a switch tap sends 1 when checked and 0
		// when not. For example, with switch 3 checked, tapping row 3 sends fieldLimit 3 with
		// status 0, and tapping the switch itself sends status 1.
		switch (v.getId()) {
		case R.id.img_photo_back:
			this.finish();
			break;
		case R.id.setting_permission_rel_item_1:
			// A row tap only sends the request; the switch keeps its current state here.
			if (itemSwitch1.isChecked()) {
				updateAuthority(itemSwitch1, 1, 0);
			}else {
				updateAuthority(itemSwitch1, 1, 1);
			}
			break;
		case R.id.setting_permission_ck_item_1:
			// After sending, the switch is set to the opposite of the state just read, so the
			// display changes at once without waiting for the reply.
			if (itemSwitch1.isChecked()) {
				updateAuthority(itemSwitch1, 1, 1);
				itemSwitch1.setChecked(false);
			} else {
				updateAuthority(itemSwitch1, 1, 0);
				itemSwitch1.setChecked(true);
			}
			break;
		case R.id.setting_permission_rel_item_2:
			if (itemSwitch2.isChecked()) {
				updateAuthority(itemSwitch2, 2, 0);
			} else {
				updateAuthority(itemSwitch2, 2, 1);
			}
			break;
		case R.id.setting_permission_ck_item_2:
			if (itemSwitch2.isChecked()) {
				updateAuthority(itemSwitch2, 2, 1);
				itemSwitch2.setChecked(false);
			} else {
				updateAuthority(itemSwitch2, 2, 0);
				itemSwitch2.setChecked(true);
			}
			break;
		case R.id.setting_permission_rel_item_3:
			if (itemSwitch3.isChecked()) {
				updateAuthority(itemSwitch3, 3, 0);
			} else {
				updateAuthority(itemSwitch3, 3, 1);
			}
			break;
		case R.id.setting_permission_ck_item_3:
			if (itemSwitch3.isChecked()) {
				updateAuthority(itemSwitch3, 3, 1);
				itemSwitch3.setChecked(false);
			} else {
				updateAuthority(itemSwitch3, 3, 0);
				itemSwitch3.setChecked(true);
			}
			break;
		case R.id.setting_permission_rel_item_4:
			if (itemSwitch4.isChecked()) {
				updateAuthority(itemSwitch4, 4, 0);
			} else {
				updateAuthority(itemSwitch4, 4, 1);
			}
			break;
		case R.id.setting_permission_ck_item_4:
			if (itemSwitch4.isChecked()) {
				updateAuthority(itemSwitch4, 4, 1);
				itemSwitch4.setChecked(false);
			} else {
				updateAuthority(itemSwitch4, 4, 0);
				itemSwitch4.setChecked(true);
			}
			break;
		case R.id.setting_permission_rel_item_5:
			if (itemSwitch5.isChecked()) {
				updateAuthority(itemSwitch5, 5, 0);
			} else {
				updateAuthority(itemSwitch5, 5, 1);
			}
			break;
		case R.id.setting_permission_ck_item_5:
			if (itemSwitch5.isChecked()) {
				updateAuthority(itemSwitch5, 5, 1);
				itemSwitch5.setChecked(false);
			} else {
				updateAuthority(itemSwitch5, 5, 0);
				itemSwitch5.setChecked(true);
			}
			break;
		case R.id.setting_permission_rel_item_6:
			if (itemSwitch6.isChecked()) {
				updateAuthority(itemSwitch6, 6, 0);
			} else {
				updateAuthority(itemSwitch6, 6, 1);
			}
			break;
		case R.id.setting_permission_ck_item_6:
			if (itemSwitch6.isChecked()) {
				updateAuthority(itemSwitch6, 6, 1);
				itemSwitch6.setChecked(false);
			} else {
				updateAuthority(itemSwitch6, 6, 0);
				itemSwitch6.setChecked(true);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Builds the update for one item: mid and gid name the member and group, fieldLimit is the
	 * item number and status the new value. The tag given to RequestTask joins them as
	 * type/status, so item 5 with status 0 gives "5/0". The switch itself goes to
	 * SwitchButtonCallback, which receives the reply parsed as BaseObject.
	 */
	private void updateAuthority(SwitchButton sb,int type,int status) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("mid", memberId));
		params.add(new BasicNameValuePair("gid", groupId));
		params.add(new BasicNameValuePair("fieldLimit", type + ""));
		params.add(new BasicNameValuePair("status", status + ""));
		RequestTask task = new RequestTask(PermissionSettingActivity.this,
				limitUrl + PreferenceHelper.getInstance(this).getString("sId", ""),
				new SwitchButtonCallback(PermissionSettingActivity.this, sb),
				params, type + "/" + status);
		// Without a network the request is dropped and only a toast appears; a switch already
		// flipped by the click handler is not set back here.
		if (NetworkUtils.isNetworkAvailable(this))
			task.execute(BaseObject.class);
		else
			Toast.makeText(this, R.string.text_network_bad,
					Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsHelper.onResume(PermissionSettingActivity.this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsHelper.onPause(PermissionSettingActivity.this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Balances the addActivity call made in onCreate.
		ActivityCollector.getInstance().removeActivity(this);
	}
}
