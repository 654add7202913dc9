/*
 * Shows a group's activities in a ListView. The group ID comes from the "groupId" intent extra and
 * the session ID from preferences, and both go into a request to the party-list API with status
 * set to "1". The activities list starts empty and is handed to GroupActivitiesAdapter. The
 * request's GroupActivitiesRefreshCallback holds this activity, and parseActivities turns a JSON
 * array into a GroupActivitiesListBean.
 */
package com.torletor.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torletor.tyg.ActivityCollector;
import com.torletor.tyg.R;
import com.torletor.tyg.adapter.GroupActivitiesAdapter;
import com.torletor.tyg.analytics.AnalyticsHelper;
import com.torletor.tyg.bean.GroupActivitiesBean;
import com.torletor.tyg.bean.GroupActivitiesListBean;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.RequestTask;
import com.torletor.tyg.prefs.PreferenceHelper;
import com.torletor.tyg.util2.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 群组活动详情界面
 */
public class GroupActivityManagementActivity extends Activity implements
		View.OnClickListener {

	private ListView activityList;
	private ImageView backButton;

	List<GroupActivitiesBean> activities;
	private PreferenceHelper prefs;
	String userSessionId;
	String groupId;
	GroupActivitiesAdapter activityAdapter;
	public final static String emptyValue = null;

	boolean loading = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_activity_management);
		initViews();
		// initViews fills groupId, userSessionId and the views that setupList and loadActivities
		// read, so it has to run first.
		setupList();
		ActivityCollector.getInstance().addActivity(this);
	}

	private void setupList() {
		backButton.setOnClickListener(this);

		activities = new ArrayList<GroupActivitiesBean>();
		// The request is started before the adapter exists; without a network only a toast is
		// shown, and the list starts out empty.
		loadActivities();

		activityAdapter = new GroupActivitiesAdapter(this, activities, groupId);
		activityList.setAdapter(activityAdapter);
	}

	private void loadActivities() {
		List<NameValuePair> paramsList = new ArrayList<NameValuePair>();
		paramsList.add(new BasicNameValuePair("gid", groupId));
		paramsList.add(new BasicNameValuePair("status", "1"));
		RequestTask task = new RequestTask(this,
				"http://api.service.example:8080/demoapi.php?apiName=gmGetPartyList&sID="
						+ userSessionId,
				new GroupActivitiesRefreshCallback(this), paramsList,
				"LOOK_LOOK_ACTIVITY-error");

		if (NetworkUtils.isNetworkConnected(this)) {
			task.execute(BaseObject.class);
		} else {
			Toast.makeText(this, R.string.network_not_connected,
					Toast.LENGTH_LONG).show();
		}
	}

	public GroupActivitiesListBean parseActivities(String response) {
		Gson gson = new GsonBuilder().create();

		// The type token supplies the generic ArrayList<GroupActivitiesBean> type, which a plain
		// class literal cannot express because of erasure; each element of the JSON array becomes
		// one bean.
		ArrayList<GroupActivitiesBean> parsedActivities = gson.fromJson(response,
				new GroupActivitiesTypeToken(this).getType());

		GroupActivitiesListBean infoList = new GroupActivitiesListBean();
		// The parsed list is wrapped in a new GroupActivitiesListBean and returned; this method
		// changes neither the activities field nor the adapter.
		infoList.setList(parsedActivities);

		return infoList;
	}

	private void initViews() {
		prefs = PreferenceHelper.getInstance(getApplicationContext());
		userSessionId = prefs.getString("sId", "");
		// getStringExtra returns null when the caller gave no "groupId", and that null then goes
		// into the gid pair of the request.
		groupId = getIntent().getStringExtra("groupId");

		backButton = (ImageView) findViewById(R.id.button_back);
		activityList = (ListView) findViewById(R.id.group_activity_list);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_back:
			finish();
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
