/*
 * Lists a group's administrators and lets the user open one administrator's permission settings or
 * go to the add screen. onCreate runs bindViews, which also reads the session id, then setup,
 * which registers a broadcast receiver, reads the group id and calls loadManagers to post the
 * group id to the manager API. The activity is its own response callback: parseResponse turns the
 * JSON reply into a GroupManagerListBean, onSuccess swaps in a fresh adapter holding that list,
 * and onFailure maps server error codes to toasts. onDestroy releases the receiver.
 */
package com.torletor.app.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torletor.tyg.ActivityCollector;
import com.torletor.tyg.R;
import com.torletor.tyg.adapter.GroupManagerAdapter;
import com.torletor.tyg.analytics.AnalyticsHelper;
import com.torletor.tyg.bean.GroupManager;
import com.torletor.tyg.bean.GroupManagerListBean;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.RequestTask;
import com.torletor.tyg.net.ResponseCallback;
import com.torletor.tyg.prefs.PreferenceHelper;
import com.torletor.tyg.util2.NetworkUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

//群管理员界面
public class GroupManagerActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener,
		ResponseCallback {

	private ImageView backButton;
	private Button addButton;
	private ListView managerList;
	private GroupManagerAdapter managerAdapter;

	private String groupId;
	private PreferenceHelper prefs;
	private String sessionId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_manager);
		// bindViews must come before setup, because loadManagers, called at the end of setup,
		// appends sessionId and needs managerList.
		bindViews();
		setup();
		ActivityCollector.getInstance().addActivity(this);
	}

	private void setup() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.torletor.tyg.activity.GroupManagerActivity.add");
		// Registered on the context rather than on LocalBroadcastManager, so onDestroy must
		// unregister it the same way.
		registerReceiver(receiver, filter);
		backButton.setOnClickListener(this);
		addButton.setOnClickListener(this);
		groupId = getIntent().getStringExtra("groupId");
		// Starts empty, so the list shows nothing until the first reply arrives.
		managerAdapter = new GroupManagerAdapter(this, new ArrayList<GroupManager>());
		managerList.setAdapter(managerAdapter);
		managerList.setOnItemClickListener(this);
		loadManagers();
	}

	/**
	 * Posts gid with the session id in the URL, uses this activity as callback and targets
	 * GroupManagerListBean. When offline, only a toast is shown.
	 */
	final void loadManagers() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("gid", groupId));
		RequestTask task = new RequestTask(this,
				"http://api.app.example:8080/demoapi.php?apiName=gmGetManager&sID=" + sessionId, this, params);
		if (NetworkUtils.isNetworkAvailable(this)) {
			task.execute(GroupManagerListBean.class);
		} else
			Toast.makeText(this, R.string.network_late, Toast.LENGTH_LONG).show();
	}

	private void bindViews() {
		backButton = (ImageView) findViewById(R.id.imageView_group_manage_back);
		addButton = (Button) findViewById(R.id.button_add);
		managerList = (ListView) findViewById(R.id.listview_group_manager);
		prefs = PreferenceHelper.getInstance(getApplicationContext());
		sessionId = prefs.getString("sId", "");
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row's item is taken from the adapter by position; its user id goes out as "mId"
		// together with the group id.
		GroupManager manager = (GroupManager) parent.getItemAtPosition(position);
		Intent intent = new Intent(this, PermissionSettingActivity.class);
		intent.putExtra("mId", manager.getUser_id());
		intent.putExtra("groupId", groupId);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageView_group_manage_back:
			finish();
			break;
		case R.id.button_add:
			startActivity(new Intent(this, AddGroupManagerActivity.class).putExtra("groupId", groupId));
			break;
		default:
			break;
		}
	}

	/**
	 * Created at construction, so it exists before setup registers it.
	 */
	private BroadcastReceiver receiver = new GroupManagerReceiver(this);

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
		unregisterReceiver(receiver);
		ActivityCollector.getInstance().removeActivity(this);
	}

	@Override
	public void onSuccess(BaseObject result) {
		if (result instanceof GroupManagerListBean) {
			GroupManagerListBean managerListBean = (GroupManagerListBean) result;
			List<GroupManager> managers = managerListBean.getList2();
			// Every success installs a new adapter, so each reply replaces the shown list instead
			// of adding to earlier results.
			managerList.setAdapter(managerAdapter = new GroupManagerAdapter(this, new ArrayList<GroupManager>()));
			managerAdapter.addManagers(managers);
			managerAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onFailure(String errorCode) {
		// Code "3" toasts that the user has no permission set, "2" that there are no
		// administrators yet, and any other code, null included, a general fetch failure.
		if ("3".equals(errorCode)) {
			Toast.makeText(this, "您没有设置权限", Toast.LENGTH_LONG).show();
		} else if ("2".equals(errorCode)) {
			Toast.makeText(this, "还没有管理员", Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(this, "获取失败", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public BaseObject parseResponse(String response) {
		GroupManagerListBean baseObject = new GroupManagerListBean();
		Gson gson = new GsonBuilder().create();
		GroupManagerTypeToken typeToken = new GroupManagerTypeToken(this);
		Type type = typeToken.getType();
		// Gson reads the reply as a JSON array using the Type from GroupManagerTypeToken; the cast
		// below relies on Gson building an ArrayList for a List type.
		List<GroupManager> userList = gson.fromJson(response, type);
		baseObject.setList2((ArrayList<GroupManager>) userList);
		return baseObject;
	}
}
