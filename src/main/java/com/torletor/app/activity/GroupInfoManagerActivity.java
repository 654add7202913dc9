/*
 * Group management screen whose single button opens GroupActivityManagementActivity and forwards
 * the "groupId" extra that this activity received. It also reads the stored session ID, stays
 * registered with ActivityCollector from onCreate to onDestroy, and reports resume and pause to
 * AnalyticsHelper.
 */
package com.torletor.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.torletor.tyg.ActivityCollector;
import com.torletor.tyg.R;
import com.torletor.tyg.analytics.AnalyticsHelper;
import com.torletor.tyg.prefs.PreferenceHelper;

/**
 * 群管理界面
 */
public class GroupInfoManagerActivity extends Activity implements
		View.OnClickListener {

	private Button manageButton;
	private PreferenceHelper prefs;
	private String userSessionId;
	private String groupId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_info_manager);
		manageButton = (Button) findViewById(R.id.button_community_manage);
		manageButton.setOnClickListener(this);
		prefs = PreferenceHelper.getInstance(GroupInfoManagerActivity.this);
		userSessionId = prefs.getString("sId", "");
		groupId = getIntent().getStringExtra("groupId");
		ActivityCollector.getInstance().addActivity(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_community_manage:
			// The group ID is forwarded under the same "groupId" key that
			// GroupActivityManagementActivity reads in its initViews.
			startActivity(new Intent(this, GroupActivityManagementActivity.class).putExtra("groupId", groupId));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsHelper.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsHelper.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityCollector.getInstance().removeActivity(this);
	}
}
