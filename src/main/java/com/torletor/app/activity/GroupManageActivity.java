/*
 * Shows the settings of one group, passed in the launching intent, and lets the user edit or
 * manage it. onCreate reads the group and session id, binds the views, fills them and sends every
 * row's taps to onClick, which opens either an editor screen or a list screen keyed by the group
 * id. Name and avatar edits come back through onActivityResult under request codes 1 and 2. They
 * become form posts built by updateGroupField or handleAvatarResult and sent through
 * executeRequest. Local broadcasts for the two action strings go to receiver, which is registered
 * in onCreate and released in onDestroy.
 */
package com.torletor.app.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.torletor.tyg.ActivityCollector;
import com.torletor.tyg.R;
import com.torletor.tyg.bean.GroupBean;
import com.torletor.tyg.analytics.AnalyticsHelper;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.RequestTask;
import com.torletor.tyg.prefs.PreferenceHelper;
import com.torletor.tyg.util2.ImageUtils;
import com.torletor.tyg.util2.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class GroupManageActivity extends Activity implements View.OnClickListener {
	private ImageView backButton;
	private RelativeLayout avatarLayout, nameLayout, sloganLayout, managerLayout, memberLayout, infoLayout;
	ImageView avatarView;
	TextView nameText, sloganText;

	private PreferenceHelper prefs;
	/**
	 * Shared loader instance taken at construction; onCreate makes sure it is configured before
	 * populateViews uses it.
	 */
	private ImageLoader imageLoader = ImageLoader.getInstance();
	String sessionId;
	GroupBean group;
	/**
	 * Replaced by the group's own id in initViews; every request and every child screen started
	 * from here gets this value.
	 */
	private String groupId = "";

	Drawable avatarDrawable;

	/**
	 * Each manage URL ends with sID=, so callers append the session id at request time, e.g.
	 * groupNameManageUrl + sessionId.
	 */
	public static String groupAvatarManageUrl = "http://api.app.example:8080/demoapi.php?apiName=groupAvatarManage&sID=";
	public static String groupAbstractManageUrl = "http://api.app.example:8080/demoapi.php?apiName=groupAbstractManage&sID=";
	public static String groupNameManageUrl = "http://api.app.example:8080/demoapi.php?apiName=groupNameManage&sID=";

	String groupName, groupAbstract;

	Handler handler = new GroupManageHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView, so this line
		// must stay above it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题
		setContentView(R.layout.activity_group_manage);

		// populateViews calls displayImage, so the shared loader is set up here if no earlier
		// screen has done it.
		if (!imageLoader.isInited()) {
			ImageUtils.init(getApplicationContext());
		}

		// initViews must run first, because populateViews reads group and the view fields that
		// initViews assigns.
		initViews();
		populateViews();

		// register the broadcastreceiver
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.torletor.tyg.activity.GroupManageActivity.slogn");
		filter.addAction("com.torletor.tyg.activity.GroupManageActivity.name");
		// Only broadcasts sent through LocalBroadcastManager reach this receiver; the matching
		// unregister is in onDestroy.
		LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
		ActivityCollector.getInstance().addActivity(this);
	}

	private void populateViews() {
		groupName = group.getGroup_name();
		groupAbstract = group.getGroup_abstract();

		// Universal Image Loader fetches the avatar URL asynchronously and sets the image on
		// avatarView once it is loaded.
		imageLoader.displayImage(group.getGroup_avatar(), avatarView);

		nameText.setText(groupName);
		sloganText.setText(groupAbstract);

		// The back button and all six rows share this activity as listener, and onClick tells them
		// apart by view id.
		backButton.setOnClickListener(this);
		avatarLayout.setOnClickListener(this);
		managerLayout.setOnClickListener(this);
		infoLayout.setOnClickListener(this);
		nameLayout.setOnClickListener(this);
		sloganLayout.setOnClickListener(this);
		memberLayout.setOnClickListener(this);
	}

	private void initViews() {
		prefs = PreferenceHelper.getInstance(getApplicationContext());
		// Falls back to an empty string when no session is stored, and that value is appended to
		// the URLs as is.
		sessionId = prefs.getString("sId", "");

		// Precondition: the launching intent carries a serializable GroupBean under "group";
		// without it group is null and the next line throws.
		group = (GroupBean) getIntent().getSerializableExtra("group");
		groupId = group.getGroup_id();

		backButton = (ImageView) findViewById(R.id.imageView_group_manage_back);
		avatarLayout = (RelativeLayout) findViewById(R.id.layout_group_manage_icon);
		avatarView = (ImageView) findViewById(R.id.imageView_group_manage_icon);
		nameLayout = (RelativeLayout) findViewById(R.id.layout_group_manage_name);
		nameText = (TextView) findViewById(R.id.textView_group_manage_name);
		sloganLayout = (RelativeLayout) findViewById(R.id.layout_group_manage_slogan);
		sloganText = (TextView) findViewById(R.id.textView_group_manage_slogan);
		managerLayout = (RelativeLayout) findViewById(R.id.layout_group_manage_manager);
		memberLayout = (RelativeLayout) findViewById(R.id.layout_group_manage_member);
		infoLayout = (RelativeLayout) findViewById(R.id.layout_group_manage_info);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageView_group_manage_back:
			finish();
			break;
		// Request code 2 sends the picked picture to handleAvatarResult in onActivityResult.
		case R.id.layout_group_manage_icon:
			Intent intent = new Intent(this, PopTakePicActivity.class);
			startActivityForResult(intent, 2);
			break;
		case R.id.layout_group_manage_name:
			Intent groupnameIntent = new Intent(this, ChangeGroupNameActivity.class);
			groupnameIntent.putExtra("groupname", nameText.getText().toString());
			// Request code 1: the editor is seeded with the name currently shown, and
			// onActivityResult posts its reply.
			startActivityForResult(groupnameIntent, 1);
			break;
		case R.id.layout_group_manage_slogan:
			Intent sloganIntent = new Intent(this, ChangeGroupSloganActivity.class);
			sloganIntent.putExtra("groupslogan", sloganText.getText().toString());
			// Started without a result, so the slogan editor's outcome never reaches
			// onActivityResult.
			startActivity(sloganIntent);
			break;
		case R.id.layout_group_manage_manager:
			// The manager, member and info screens each get only the group id and load their own
			// data.
			Intent managerIntent = new Intent(this, GroupManagerActivity.class);
			managerIntent.putExtra("groupId", groupId);
			startActivity(managerIntent);
			break;
		case R.id.layout_group_manage_member:
			Intent memberIntent = new Intent(this, GroupUserManageActivity.class);
			memberIntent.putExtra("groupId", groupId);
			startActivity(memberIntent);
			break;
		case R.id.layout_group_manage_info:
			Intent infoIntent = new Intent(this, GroupInfoManagerActivity.class);
			infoIntent.putExtra("groupId", groupId);
			startActivity(infoIntent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A child that returns no intent, such as one that was cancelled, leads to no request at
		// all.
		if (data == null)
			return;
		switch (requestCode) {
		case 1:
			groupName = data.getStringExtra("groupname");
			// An empty name is not sent; any other value is posted under key groupName with what
			// code 1.
			if (!"".equals(groupName)) {
				updateGroupField(groupNameManageUrl + sessionId, groupName, "groupName", 1);
			}
			break;
		case 2:
			handleAvatarResult(data);
			break;
		default:
			break;
		}
	}

	/**
	 * Builds a two-pair form, gid plus the given key, and posts it. For example, key "groupName"
	 * and value "Team" give the pairs gid=groupId and groupName=Team, sent to manageUrl. The what
	 * code goes to the callback together with the request.
	 */
	void updateGroupField(String manageUrl, String value, String key, int what) {
		List<NameValuePair> values = new ArrayList<NameValuePair>();
		values.add(new BasicNameValuePair("gid", groupId));
		values.add(new BasicNameValuePair(key, value));
		executeRequest(manageUrl, values, "updata-groupAbstract-error", what);
	}

	// 头像显示和方法的处理
	private void handleAvatarResult(Intent data) {
		Bundle extras = data.getExtras();
		if (extras != null) {
			// The picker's bitmap is read from the "data" extra; the compressed copy is kept in
			// avatarDrawable and the same copy is encoded into the groupImg field.
			Bitmap photo = extras.getParcelable("data");
			Bitmap compressedBitmap = ImageUtils.compressBitmap(photo);
			avatarDrawable = new BitmapDrawable(compressedBitmap);

			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("gid", groupId));
			params.add(new BasicNameValuePair("groupImg", ImageUtils.encodeBitmap(null, compressedBitmap, null)));
			// Posted to the avatar URL with what code 2, matching the request code that produced
			// it.
			executeRequest(groupAvatarManageUrl + sessionId, params, "group-icon-error", 2);
		}
	}

	/**
	 * 获取服务器返回值
	 */
	private void executeRequest(String url, List<NameValuePair> params, String errorTag, int what) {
		// The task is built first but runs only when a network is available; otherwise a long
		// toast appears and nothing is sent. The reply is handled by a GroupManageUpdateCallback
		// bound to this activity and the what code.
		RequestTask task = new RequestTask(this, url, new GroupManageUpdateCallback(this, what), params, errorTag);
		if (NetworkUtils.isNetworkAvailable(this)) {
			task.execute(BaseObject.class);
		} else
			Toast.makeText(this, R.string.network_late, Toast.LENGTH_LONG).show();
	}

	/**
	 * Field initializers run at construction, so receiver already exists when onCreate registers
	 * it.
	 */
	private BroadcastReceiver receiver = new GroupManageReceiver(this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate; removing the ActivityCollector entry undoes the
		// add made there.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
		ActivityCollector.getInstance().removeActivity(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The analytics resume and pause calls are paired around the time the screen is visible.
		AnalyticsHelper.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsHelper.onPause(this);
	}
}
