/*
 * Shows a user's profile for the id passed in the "user_id" intent extra. onCreate binds the views
 * and then calls setupList. setupList reads the id, starts the getUserCenter request and attaches
 * an initially empty group list. The response text reaches parseResponse, which forwards each
 * non-empty string to UserInfoHandler as message code 1. It then returns an empty BaseObject, so
 * onSuccess and onFailure have nothing to do. The album button opens PhotoManageActivity with the
 * current albumId.
 */
package com.torletor.app.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.torletor.tyg.ActivityCollector;
import com.torletor.tyg.R;
import com.torletor.tyg.TYGApplication;
import com.torletor.tyg.adapter.GroupListAdapter;
import com.torletor.tyg.analytics.AnalyticsHelper;
import com.torletor.tyg.bean.GroupBean;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.RequestTask;
import com.torletor.tyg.net.ResponseCallback;
import com.torletor.tyg.prefs.PreferenceHelper;
import com.torletor.tyg.util2.ImageUtils;
import com.torletor.tyg.util2.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

@SuppressLint("InflateParams")
public class UserInfoActivity extends Activity implements
		View.OnClickListener, ResponseCallback {

	private ImageView backButton;
	ImageView avatarView;
	LinearLayout bottomLayout;
	TextView nameView;
	TextView birthdayView;
	TextView sexView;
	TextView cityView;
	TextView interestView;
	TextView signView;
	TextView tagView;
	ListView listView;
	private ImageView levelView;
	private TextView photoButton;
	private RelativeLayout albumLayout;
	
	private PreferenceHelper prefs;
	
	private String userId;
	
	/**
	 * Starts as an empty string, so tapping the album button before anything updates it sends ""
	 * as album_id rather than null.
	 */
	String albumId= "";
	
	DisplayImageOptions displayOptions;
	ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * parseResponse hands each non-empty response to this handler as message code 1.
	 */
	private Handler handler = new UserInfoHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_userinfo);
		ActivityCollector.getInstance().addActivity(this);
		// The shared image loader is initialized only once; later activities skip this step.
		if (!imageLoader.isInited()) {
			ImageUtils.initImageLoader(this);
		}
		initViews();
		// setupList uses backButton and listView, so it must run after initViews.
		setupList();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityCollector.getInstance().removeActivity(this);
	}

	private void setupList() {
		// userId must be read before requestUserInfo, which sends it. If the extra is missing,
		// null is sent.
		userId = getIntent().getStringExtra("user_id");
		backButton.setOnClickListener(this);
		// The adapter starts with an empty list, so the list view shows nothing until that list is
		// filled.
		ArrayList<GroupBean> groupList = new ArrayList<GroupBean>();
		requestUserInfo();
		TYGApplication application = (TYGApplication) getApplication();
        GroupListAdapter adapter = new GroupListAdapter(this, groupList,application.getImageLoader());
        listView.setAdapter(adapter);
		
	}
	
	/**
	 * Posts userId to getUserCenter, with the session id from the "sId" preference, and passes
	 * "userInfor-error" to RequestTask as an extra argument. When offline, it only shows a toast.
	 */
	private void requestUserInfo(){
		final String sessionId = PreferenceHelper.getInstance(UserInfoActivity.this).getString("sId", "");
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("userId", userId));
		String url = "http://api.social-app.example:8080/demoapi.php?apiName=getUserCenter&sID="
				+ sessionId;
		// userInfor-error
		RequestTask task = new RequestTask(this, url, this, params,
				"userInfor-error");
		if (NetworkUtils.isNetworkAvailable(this)) {
			task.execute(BaseObject.class);
		} else {
			Toast.makeText(UserInfoActivity.this, R.string.network_connection_error,
					Toast.LENGTH_LONG).show();
		}
	}
	

	private void initViews() {
		displayOptions = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.common_stub_img)
		.showImageForEmptyUri(R.drawable.common_stub_img)
		.showImageOnFail(R.drawable.common_stub_img).cacheInMemory(true)
		.cacheOnDisc(true).displayer(new SimpleBitmapDisplayer())
		.imageScaleType(ImageScaleType.NONE)
		.bitmapConfig(Bitmap.Config.RGB_565).build();
		prefs = PreferenceHelper.getInstance(this);
		backButton = (ImageView) findViewById(R.id.back);
		nameView = (TextView) findViewById(R.id.setting_nickname);
		avatarView = (ImageView) findViewById(R.id.setting_avatarimg);
		cityView = (TextView) findViewById(R.id.city);
		levelView = (ImageView)findViewById(R.id.iv_level);
		 interestView= (TextView) findViewById(R.id.tv_info1);
		 birthdayView = (TextView) findViewById(R.id.tv_info2);
		 signView = (TextView) findViewById(R.id.tv_banner);
		 sexView = (TextView) findViewById(R.id.tv_sex);
		 tagView = (TextView) findViewById(R.id.userinfo_setTag);
		 listView = (ListView) findViewById(R.id.userinfo_listiew);
		 photoButton = (TextView) findViewById(R.id.tv_addalbum);
		 albumLayout = (RelativeLayout) findViewById(R.id.rl_addAlbum);
		 bottomLayout = (LinearLayout)findViewById(R.id.ll_bottom);
		 photoButton.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.tv_addalbum:
			intent = new Intent(this, PhotoManageActivity.class);
			// The "from_userinfo" extra tells PhotoManageActivity which screen opened it.
			intent.putExtra("album_id", albumId);
			intent.putExtra("from", "from_userinfo");
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	/**
	 * Left empty because parseResponse already hands the data to the handler and returns an empty
	 * object.
	 */
	@Override
	public void onSuccess(BaseObject result) {
		
		
	}

	@Override
	public void onFailure(String error) {
		
	}

	@Override
	public BaseObject parseResponse(String response) {
		// A null or empty response is skipped, so no message is sent to the handler.
		if (!TextUtils.isEmpty(response)) {
			handler.obtainMessage(1, response).sendToTarget();
		}
		
		// A new empty object is returned every time, and the real data goes only through the
		// handler.
		return new BaseObject();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with AnalyticsHelper.onPause below, so each visible period is reported.
		AnalyticsHelper.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsHelper.onPause(this);
	}

}
