/*
 * Popup for acting on one group member. It shows the member's avatar and name and sends remove,
 * block or add requests to the server. The member bean, the group id and the "tag" flag come from
 * the launching Intent. The "tag" flag decides which actions are allowed: remove and block only
 * when it is true, add only when it is false. Each request carries gid, userId and the session id,
 * and its reply goes to a UserOperationResponseCallback built with that action's sign value. The
 * popup stays open after an action and closes only through the close button or an unhandled touch.
 */
package com.torletor.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.torletor.tyg.ActivityCollector;
import com.torletor.tyg.R;
import com.torletor.tyg.analytics.AnalyticsHelper;
import com.torletor.tyg.bean.GroupUserBean;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.RequestTask;
import com.torletor.tyg.prefs.PreferenceHelper;
import com.torletor.tyg.util2.ImageUtils;
import com.torletor.tyg.util2.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/***
 * 群成员管理弹出界面
 * 
 * 
 */
public class PopUserActivity extends Activity implements OnClickListener {
	// 禁言
	private Button blockButton;
	// 移除
	private Button removeButton;
	// 关闭
	private Button closeButton;
	// 加入群
	private Button addButton;
	/**
	 * From the "tag" extra, with a default of true. True allows remove and block and refuses add;
	 * false does the reverse.
	 */
	private Boolean isOwner;
	String removeUrl = "http://api.app-host.example:8080/demoapi.php?apiName=gmRemoveUser&sID=";
	String addUrl = "http://api.app-host.example:8080/demoapi.php?apiName=gmAddUser&sID=";
	/**
	 * Shared request parameters, rebuilt by each action before its request is created.
	 */
	private List<NameValuePair> params;
	private String sessionId;
	private PreferenceHelper prefs;
	private GroupUserBean user;
	private String groupId;
	private ImageView avatarView;
	private TextView nameView;
	private RatingBar ratingBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.handle_group_user_popwindow);
		ActivityCollector.getInstance().addActivity(this);
		isOwner = getIntent().getBooleanExtra("tag", true);
		initViews();
		setListeners();
	}

	private void setListeners() {
		closeButton.setOnClickListener(this);
		blockButton.setOnClickListener(this);
		removeButton.setOnClickListener(this);
		addButton.setOnClickListener(this);
	}

	private void initViews() {
		// initViews must run before setListeners, which uses the buttons found here. The member
		// bean from the "bean" extra supplies the avatar URL and the name.
		user = (GroupUserBean) getIntent().getSerializableExtra("bean");
		groupId = getIntent().getStringExtra("groupId");
		ImageLoader instance = ImageLoader.getInstance();
		// ImageUtils.init runs only when the shared ImageLoader reports that it is not yet
		// initialised, and it runs before displayImage uses the loader.
		if (!instance.isInited()) {
			ImageUtils.init(getApplicationContext());
		}
		prefs = PreferenceHelper.getInstance(this);
		sessionId = prefs.getString("sId", "");
		closeButton = (Button) findViewById(R.id.handle_group_user_close);
		blockButton = (Button) findViewById(R.id.handle_group_user_block);
		removeButton = (Button) findViewById(R.id.handle_group_user_remove);
		addButton = (Button) findViewById(R.id.handle_group_user_join_group);
		nameView = (TextView) findViewById(R.id.user_name);
		ratingBar = (RatingBar) findViewById(R.id.group_manager_level);
		avatarView = (ImageView) findViewById(R.id.user_figure);
		instance.displayImage(user.getUser_avatar(), avatarView);
		nameView.setText(user.getUser_name());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.handle_group_user_close:
			finish();
			break;
		case R.id.handle_group_user_remove:
			submitSign("0");
			break;
		case R.id.handle_group_user_block:
			submitSign("2");
			break;
		case R.id.handle_group_user_join_group:
			addUser();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityCollector.getInstance().removeActivity(this);
	}

	/**
	 * Sends gid and userId to the add endpoint with the session id appended, and tags the callback
	 * with "3" for this action. Owners get only the owner_label message.
	 */
	private void addUser() {
		if (isOwner) {
			Toast.makeText(this, R.string.owner_label, Toast.LENGTH_LONG).show();
		} else {
			params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("gid", groupId));
			params.add(new BasicNameValuePair("userId", user.getUser_id()));
			RequestTask rt = new RequestTask(this, addUrl + sessionId,
					new UserOperationResponseCallback(PopUserActivity.this, "3"),
					params, "PopUserActivity error");
			if (NetworkUtils.isNetworkAvailable(this)) {
				rt.execute(BaseObject.class);
			} else {
				Toast.makeText(this, R.string.no_network_insufficient,
						Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Sends gid, userId and the sign to the remove endpoint: "0" comes from the remove button and
	 * "2" from block. Only owners can do this; others get no_jurisdiction. An offline device shows
	 * no_network_high from the outer check, so the inner no_network_insufficient branch is reached
	 * only if connectivity drops between the two checks.
	 */
	private void submitSign(String sign) {
		if (isOwner) {
			if (NetworkUtils.isNetworkAvailable(this)) {
				params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("gid", groupId));
				params.add(new BasicNameValuePair("userId", user.getUser_id()));
				params.add(new BasicNameValuePair("sign", sign));
				RequestTask rt = new RequestTask(this, removeUrl + sessionId,
						new UserOperationResponseCallback(PopUserActivity.this,
								sign), params, "PopUserActivity error");
				if (NetworkUtils.isNetworkAvailable(this)) {
					rt.execute(BaseObject.class);
				} else {
					Toast.makeText(this, R.string.no_network_insufficient,
							Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(this, R.string.no_network_high,
						Toast.LENGTH_LONG).show();
			}
		} else {
			Toast.makeText(this, R.string.no_jurisdiction, Toast.LENGTH_LONG)
					.show();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches that no child view handles close the popup. After an action, the popup stays
		// open until such a touch or a press of the close button.
		finish();
		return super.onTouchEvent(event);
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

}
