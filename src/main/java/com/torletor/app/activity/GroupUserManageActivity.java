/*
 * Searches a group for a user by name for a group manager. The typed name and the "groupId" intent
 * extra are posted to the gmGetUser API with the stored session id. The reply goes to a
 * GroupUserManageCallback built with this activity, which can read the package-visible groupId.
 * Back closes the screen, and the clear icon empties the name field.
 */
package com.torletor.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.torletor.tyg.ActivityCollector;
import com.torletor.tyg.R;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.analytics.AnalyticsHelper;
import com.torletor.tyg.net.RequestTask;
import com.torletor.tyg.net.ResponseCallback;
import com.torletor.tyg.prefs.PreferenceHelper;
import com.torletor.tyg.util2.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class GroupUserManageActivity extends Activity implements View.OnClickListener {

	private ImageView backButton;
	private EditText userEdit;
	private ImageView clearButton;
	private Button searchButton;
	private String sessionId;
	private PreferenceHelper preferences;
	String groupId;
	private String userName;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.group_user_manager);
		initViews();
		bindListeners();
		ActivityCollector.getInstance().addActivity(this); // 加入 activity 管理
	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		// Read here rather than in initViews; it is null if the extra is missing, and is then sent
		// as the "gid" value.
		groupId =getIntent().getStringExtra("groupId");
	}

	private void initViews() {
		preferences = PreferenceHelper.getInstance(getApplicationContext());
		sessionId = preferences.getString("sId", "");
		backButton = (ImageView)findViewById(R.id.ImageView_back_group_new);
		userEdit = (EditText)findViewById(R.id.EditText_user_group_new);
		clearButton = (ImageView)findViewById(R.id.ImageView_clear_group_new);
		searchButton = (Button)findViewById(R.id.Button_search_group_new);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ImageView_back_group_new:
			finish();
			break;
		case R.id.ImageView_clear_group_new:
			userEdit.setText("");
			break;
		case R.id.Button_search_group_new:
			searchUser();
			break;
		}	
	}
	/**
	 * Built as a field, so it exists before any search is started.
	 */
	ResponseCallback callback = new GroupUserManageCallback(this);
	private void searchUser() {
		userName = userEdit.getText().toString();
		// Only a completely empty name is rejected; a name of spaces is still sent.
		if ("".equals(userName)) {
			Toast.makeText(this, R.string.username_empty, Toast.LENGTH_LONG)
					.show();
			return;
		}	
		List<NameValuePair> values = new ArrayList<NameValuePair>();
		values.add(new BasicNameValuePair("gid", groupId));
		values.add(new BasicNameValuePair("userName", userName));

		String requestPath = "http://api.sampleapp.example:8080/demoapi.php?apiName=gmGetUser&sID="
				+ sessionId;
		// The last argument is an error tag passed to RequestTask along with the callback and form
		// values.
		RequestTask task = new RequestTask(this, requestPath, callback,
				values, "group user manger error");

		// When offline the task is created but never run, and only a toast is shown.
		if (NetworkUtils.isNetworkAvailable(this)) {
			task.execute(BaseObject.class);
		} else {
			Toast.makeText(this, R.string.network_error, Toast.LENGTH_LONG)
					.show();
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
		ActivityCollector.getInstance().removeActivity(this); //从活动状态移除
	}
}
