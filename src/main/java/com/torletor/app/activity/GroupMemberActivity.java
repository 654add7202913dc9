/*
 * Shows a group's members in a grid and opens a member's profile when one is tapped. initFields
 * reads the session id, the group id and the views. setupViews then attaches an adapter that
 * shares the members list and calls loadMembers to post the group id to the member API. As its own
 * response callback, the activity parses the JSON reply into a GroupListBean in parseResponse,
 * appends the users to members in onSuccess and refreshes the grid; onFailure does nothing.
 */
package com.torletor.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torletor.tyg.ActivityCollector;
import com.torletor.tyg.R;
import com.torletor.tyg.TYGApplication;
import com.torletor.tyg.adapter.GroupMemberAdapter;
import com.torletor.tyg.analytics.AnalyticsHelper;
import com.torletor.tyg.bean.GroupListBean;
import com.torletor.tyg.bean.GroupMemberBean;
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

public class GroupMemberActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener,
		ResponseCallback {
	private ImageView backButton;
	private GridView memberGrid;
	/**
	 * Shared with memberAdapter; onItemClick indexes it by grid position, so it must stay in the
	 * order the adapter shows.
	 */
	private List<GroupMemberBean> members;
	private PreferenceHelper prefs;
	private String sessionId;
	private String groupId;
	private String memberListUrl = "http://api.app.example:8080/demoapi.php?apiName=getGroupMember&sID=";
	private GroupMemberAdapter memberAdapter;
	/**
	 * Starts at 20 and grows by 20 after each successful load, so it is 40 after the first reply.
	 */
	private int nextOffset = 20;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_member);
		// Must come before setupViews, because loadMembers needs groupId, sessionId and the grid.
		initFields();
		setupViews();
		ActivityCollector.getInstance().addActivity(this);
	}

	private void initFields() {
		prefs = PreferenceHelper.getInstance(getApplicationContext());
		sessionId = prefs.getString("sId", "");
		groupId = getIntent().getStringExtra("groupId");
		backButton = (ImageView) findViewById(R.id.imageView_group_manage_back);
		memberGrid = (GridView) findViewById(R.id.gv_group_member);
	}

	private void setupViews() {
		backButton.setOnClickListener(this);
		members = new ArrayList<GroupMemberBean>();
		TYGApplication application = (TYGApplication) getApplication();
		memberAdapter = new GroupMemberAdapter(this, members);
		memberGrid.setAdapter(memberAdapter);
		memberGrid.setOnItemClickListener(this);
		loadMembers();
	}

	private void loadMembers() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("gid", groupId));
		// The error tag identifies this screen's request; the task executes with BaseObject.class,
		// and parseResponse supplies the concrete GroupListBean.
		RequestTask task = new RequestTask(this, memberListUrl + sessionId, this, params, "GroupMemberActivity error");
		if (NetworkUtils.isNetworkAvailable(this)) {
			task.execute(BaseObject.class);
		} else
			Toast.makeText(this, R.string.network_late, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageView_group_manage_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, UserInfoActivity.class);
		// The grid position is used directly as an index into members, which matches because the
		// adapter shows that same list.
		intent.putExtra("user_id", members.get(position).getUser_id());
		startActivity(intent);
	}

	@Override
	public void onSuccess(BaseObject result) {
		// Acts only on a GroupListBean, which is the type parseResponse builds.
		if (result instanceof GroupListBean) {
			GroupListBean memberListBean = (GroupListBean) result;
			// Appends rather than replaces, so entries from earlier loads stay; setMembers hands
			// the same list back to the adapter.
			members.addAll(memberListBean.getGroupUserList());
			memberAdapter.setMembers(members);
			memberAdapter.notifyDataSetChanged();
			nextOffset += 20;
		}
	}

	@Override
	public void onFailure(String errorCode) {
	}

	@Override
	public BaseObject parseResponse(String response) {
		GroupListBean baseObject = new GroupListBean();
		Gson gson = new GsonBuilder().create();
		GroupMemberTypeToken typeToken = new GroupMemberTypeToken(this);
		Type type = typeToken.getType();
		// Gson parses the reply as a JSON array using the Type from GroupMemberTypeToken; the cast
		// below relies on Gson building an ArrayList.
		List<GroupMemberBean> userList = gson.fromJson(response, type);
		baseObject.setGroupUserList((ArrayList<GroupMemberBean>) userList);
		return baseObject;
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
		// No receiver is registered on this screen, so only the ActivityCollector entry from
		// onCreate has to be removed.
		ActivityCollector.getInstance().removeActivity(this);
	}
}
