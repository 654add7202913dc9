/*
 * Shows a group to an ordinary member and lets them quit it. On creation it looks up the views,
 * reads the GroupBean from the "group" extra and the stored session ID, and requests the group's
 * details through a separate GroupInfoCallback. The quit button sends the group ID to the outGroup
 * API with this activity as the ResponseCallback, so parseResponse, onSuccess and onFailure here
 * handle only the quit request. bindViews must run before initViews, which writes to the title and
 * quit views.
 */
package com.torletor.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torletor.tyg.ActivityCollector;
import com.torletor.tyg.R;
import com.torletor.tyg.analytics.AnalyticsHelper;
import com.torletor.tyg.bean.GroupBean;
import com.torletor.tyg.bean.GroupInfoBean;
import com.torletor.tyg.config.GroupListFragment;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.RequestTask;
import com.torletor.tyg.net.ResponseCallback;
import com.torletor.tyg.prefs.PreferenceHelper;
import com.torletor.tyg.util2.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 群组信息，普通用户界面<br>
 * 注：普通用户和群主看见的信息界面不一样，且其中的按钮也不一样
 */
public class GroupInfoToCommonUserActivity extends Activity implements
		View.OnClickListener, ResponseCallback {

	private PreferenceHelper prefs;
	private String userSessionId;
	private GroupBean group;

	TextView createTimeView;
	TextView memberCountView;
	TextView ownerView;
	TextView groupIdView;
	TextView groupNameView;
	ImageView avatarView;
	private TextView titleView;
	private ImageView backButton;
	private Button quitButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must be called before setContentView, because the platform rejects
		// it once content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.group_info_to_common_user);
		bindViews();
		initViews();
		ActivityCollector.getInstance().addActivity(this);
	}

	private void initViews() {
		titleView.setText("管理");
		quitButton.setText("退吧");
		backButton.setOnClickListener(this);
		quitButton.setOnClickListener(this);
		prefs = PreferenceHelper.getInstance(this);
		// The caller must pass a GroupBean under "group"; both requests read its group ID, so a
		// missing bean makes the detail request in loadGroupInfo throw.
		group = (GroupBean) getIntent().getSerializableExtra("group");
		userSessionId = prefs.getString("sId", "");
		loadGroupInfo();
	}

	// 请求群信息
	private void loadGroupInfo() {
		List<NameValuePair> paramsList = new ArrayList<NameValuePair>();
		paramsList.add(new BasicNameValuePair("gid", group.getGroup_id()));
		RequestTask task = new RequestTask(this,
				"http://api.service.example:8080/demoapi.php?apiName=getGroupInfor&sID="
						+ userSessionId, new GroupInfoCallback(this), paramsList);
		if (NetworkUtils.isNetworkConnected(this)) {
			// Without a network no request is made, and the detail views keep their layout
			// contents.
			task.execute(GroupInfoBean.class);
		} else {
			Toast.makeText(this, R.string.network_not_connected,
					Toast.LENGTH_LONG).show();
		}
	}

	private void bindViews() {
		titleView = (TextView) findViewById(R.id.text_title);
		backButton = (ImageView) findViewById(R.id.button_back);
		avatarView = (ImageView) findViewById(R.id.image_avatar);
		groupNameView = (TextView) findViewById(R.id.text_group_name);
		groupIdView = (TextView) findViewById(R.id.text_group_id);
		ownerView = (TextView) findViewById(R.id.text_group_owner);
		createTimeView = (TextView) findViewById(R.id.text_group_create_time);
		memberCountView = (TextView) findViewById(R.id.text_group_member_count);
		quitButton = (Button) findViewById(R.id.button_to_quit_group);
	}

	@Override
	public void onClick(View v) {
		List<NameValuePair> paramsList;
		switch (v.getId()) {
		case R.id.button_back:
			finish();
			break;
		case R.id.button_to_quit_group:
			paramsList = new ArrayList<NameValuePair>();
			paramsList.add(new BasicNameValuePair("gid", group.getGroup_id()));
			RequestTask task = new RequestTask(this,
					"http://api.service.example:8080/demoapi.php?apiName=outGroup&sID="
							+ userSessionId, this, paramsList);
			if (NetworkUtils.isNetworkConnected(this)) {
				task.execute(BaseObject.class);
			} else {
				Toast.makeText(this, R.string.network_not_connected,
						Toast.LENGTH_LONG).show();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public BaseObject parseResponse(String responseString) {
		// The response text is not examined; every response becomes an empty BaseObject.
		return new BaseObject();
	}

	@Override
	public void onSuccess(BaseObject baseObj) {

		// After a successful quit, MainActivity is opened and the group-list action is broadcast,
		// so receivers of GroupListFragment.createGroupFinishAction can react.
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		sendBroadcast(new Intent(GroupListFragment.createGroupFinishAction));
		Toast.makeText(GroupInfoToCommonUserActivity.this, "退出群组成功",
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onFailure(String error) {
		Toast.makeText(GroupInfoToCommonUserActivity.this, "退出群组失败",
				Toast.LENGTH_SHORT).show();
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
