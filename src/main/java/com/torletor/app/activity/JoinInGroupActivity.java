/*
 * Shows one group's details and lets the user ask to join it. onCreate binds the views, then
 * initData reads the group passed in the launching intent and the stored session id, wires the
 * back and join buttons and fetches the group's details. The lookup and the join both go through
 * RequestTask with a JoinGroupCallback. They differ in the second constructor argument (1 for the
 * lookup, 0 for the join) and in the reply type each is parsed into.
 */
package com.torletor.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.torletor.tyg.ActivityCollector;
import com.torletor.tyg.R;
import com.torletor.tyg.analytics.AnalyticsHelper;
import com.torletor.tyg.bean.GroupBean;
import com.torletor.tyg.bean.GroupInfoBean;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.RequestTask;
import com.torletor.tyg.prefs.PreferenceHelper;
import com.torletor.tyg.util2.ImageUtils;
import com.torletor.tyg.util2.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class JoinInGroupActivity extends Activity implements View.OnClickListener {
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private GroupBean group;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fragment_groups_detail);
		ActivityCollector.getInstance().addActivity(this);
		// The shared loader may already be configured; it is initialised only when it is not.
		if(!imageLoader.isInited()){
			ImageUtils.initImageLoader(getApplicationContext());
		}
		// initViews must run first, because initData attaches click listeners to the buttons it
		// looks up and would otherwise hit null references.
		initViews();
		initData();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityCollector.getInstance().removeActivity(this);
	}
	PreferenceHelper preferences;
	private void initData() {
		// The launching intent must carry a GroupBean under the key "group". Without it, group is
		// null and both requests throw a NullPointerException when they read the group id.
		group = (GroupBean) getIntent().getSerializableExtra("group");
		preferences = PreferenceHelper.getInstance(getApplicationContext());
		this.backButton.setOnClickListener(this);
		this.joinButton.setOnClickListener(this);
		loadGroupInfo();
	}
	/**
	 * Sends the group id as gid, and the stored sId (an empty string if none is stored) as the sID
	 * query value. The task is built either way but only executed when a network is available;
	 * otherwise a long toast is shown and nothing is sent.
	 */
	private  void loadGroupInfo(){
		List<NameValuePair> params=new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("gid", group.getGroup_id()));
		RequestTask task = new RequestTask(this, "http://api.social.example:8080/demoapi.php?apiName=getGroupInfor&sID="+preferences.getString("sId", ""), new JoinGroupCallback(this,1), params);
		if (NetworkUtils.isNetworkAvailable(this)) {
			task.execute(GroupInfoBean.class);
		} else {
			Toast.makeText(this, R.string.toast_error_network, Toast.LENGTH_LONG).show();
		}
	}
	TextView groupNameText;
	ImageView groupIconImage;
	TextView groupDescText;
	TextView groupCountText;
	TextView groupCreatorText;
	TextView groupCreateTimeText;
	TextView groupTypeText;
	private ImageView backButton;
	private Button joinButton;
	private void initViews() {
		backButton=(ImageView)findViewById(R.id.imageView_back);
		groupNameText=(TextView)findViewById(R.id.textView_groupName);
		groupIconImage=(ImageView)findViewById(R.id.imgView_groupIcon);
		groupDescText=(TextView)findViewById(R.id.textView_introduction);
		groupCountText=(TextView)findViewById(R.id.textView_groupNum);
		groupCreatorText=(TextView)findViewById(R.id.textView_groupCreator);
		groupCreateTimeText=(TextView)findViewById(R.id.textView_createdAt);
		groupTypeText=(TextView)findViewById(R.id.textView_style);
		joinButton=(Button)findViewById(R.id.button_join);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.imageView_back:
			finish();
			break;
		case R.id.button_join:
			joinGroup();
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
	/**
	 * Sends a join request for the same group with isManager fixed to 0, using the same session id
	 * and network check as loadGroupInfo. The reply is parsed as a plain BaseObject.
	 */
	private void joinGroup(){
		List<NameValuePair> params=new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("gid", group.getGroup_id()));
		params.add(new BasicNameValuePair("isManager", "0"));
		RequestTask task = new RequestTask(this, "http://api.social.example:8080/demoapi.php?apiName=addGroup&sID="+preferences.getString("sId", ""), new JoinGroupCallback(this,0), params);
		if (NetworkUtils.isNetworkAvailable(this)) {
			task.execute(BaseObject.class);
		} else {
			Toast.makeText(this, R.string.toast_error_network, Toast.LENGTH_LONG).show();
		}
	}
	

}
