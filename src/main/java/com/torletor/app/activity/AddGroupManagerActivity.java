/*
 * Lets an admin search for a user by name and make them a manager of the group given by the
 * "groupId" extra. Submit rejects an empty name, otherwise sends gmGetUser and disables the
 * button. Responses go to AddGroupManagerCallback: mode 1 for the search, and mode 0 for
 * setManager, the public method that sends gmSetManager for a chosen user id. Both requests carry
 * the group id, the stored session id and the same error string.
 */
package com.torletor.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.torletor.tyg.ActivityCollector;
import com.torletor.tyg.R;
import com.torletor.tyg.analytics.AnalyticsHelper;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.RequestTask;
import com.torletor.tyg.prefs.PreferenceHelper;
import com.torletor.tyg.util2.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class AddGroupManagerActivity extends Activity implements View.OnClickListener {

	private EditText nameInput;
	private ImageView clearButton;
	private ImageView backButton;
	private String groupId;
	Button submitButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.view_add_group_user_search);
		// Views must be found before setupListeners attaches handlers to them.
		findViews();
		setupListeners();
		ActivityCollector.getInstance().addActivity(this);
	}

	private void setupListeners() {
		backButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		// groupId is read here, and requests are only sent from later clicks or calls, so it is
		// set by then.
		this.groupId = getIntent().getStringExtra("groupId");
	}

	private void findViews() {
		backButton = (ImageView) findViewById(R.id.iv_base_back);
		nameInput = (EditText) findViewById(R.id.et_search);
		clearButton = (ImageView) findViewById(R.id.iv_clear);
		submitButton = (Button) findViewById(R.id.bt_search_submit);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_base_back:
			finish();
			break;
		case R.id.bt_search_submit:
			// TextUtils.isEmpty only rejects null or length 0, so a name of spaces is still
			// searched.
			if (TextUtils.isEmpty(this.nameInput.getText().toString())) {
				Toast.makeText(
						this,
						getResources()
								.getString(R.string.please_enter_user_name),
						Toast.LENGTH_LONG).show();
			} else {
				searchUser(nameInput.getText().toString());
				// Disabled once the search is started; nothing in this class enables it again.
				submitButton.setEnabled(false);
			}
			break;
		case R.id.iv_clear:
			nameInput.setText("");
			break;
		}
	}

	private void searchUser(String name) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("gid", groupId));
		params.add(new BasicNameValuePair("userName", name));
		String sID = PreferenceHelper.getInstance(this).getString("sId", "");
		// The second callback argument, 1 here and 0 in setManager, tells the shared callback
		// class which request answered.
		RequestTask requestTask = new RequestTask(this,
				"http://api.service.example:8080/demoapi.php?apiName=gmGetUser&sID="+sID,
				new AddGroupManagerCallback(this, 1), params,
				"group user manger error");
		if (NetworkUtils.isNetworkAvailable(this))
			requestTask.execute(BaseObject.class);
		else
			Toast.makeText(this, R.string.app_no_network,
					Toast.LENGTH_LONG).show();
	}

	/**
	 * Public so the search result handling can call it with the chosen user's id; it uses the
	 * groupId read in onCreate.
	 */
	public void setManager(String userId) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("gid", groupId));
		params.add(new BasicNameValuePair("userId", userId));
		String sID =PreferenceHelper.getInstance(this).getString("sId", "");
		RequestTask requestTask = new RequestTask(this, "http://api.service.example:8080/demoapi.php?apiName=gmSetManager&sID="+sID,
				new AddGroupManagerCallback(this, 0), params,
				"group user manger error");
		if (NetworkUtils.isNetworkAvailable(this))
			requestTask.execute(BaseObject.class);
		else
			Toast.makeText(this, R.string.app_no_network,
					Toast.LENGTH_LONG).show();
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
