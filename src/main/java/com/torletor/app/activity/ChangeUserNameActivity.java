/*
 * Edits the user's display name and sends it to the setUserProfile API. findViews pre-fills the
 * field from the "user_name" extra, and onClick trims and validates the text. updateProfile then
 * posts the text as "data" with item "2", using the stored session id. The server reply goes to a
 * ChangeUserNameCallback built with this activity, not to the activity itself. Back finishes the
 * screen and clear empties the field.
 */
package com.torletor.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torletor.tyg.ActivityCollector;
import com.torletor.tyg.R;
import com.torletor.tyg.analytics.AnalyticsHelper;
import com.torletor.tyg.prefs.PreferenceHelper;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.RequestTask;
import com.torletor.tyg.net.ResponseCallback;
import com.torletor.tyg.util2.NetworkUtils;
import com.torletor.tyg.util2.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ChangeUserNameActivity extends Activity implements View.OnClickListener {

	private ImageView backButton;
	private TextView confirmButton;
	private EditText nameInput;
	private ImageView clearButton;
	String newName;
	
	/**
	 * Created with the activity instance when the activity is constructed, before onCreate runs.
	 */
	private ResponseCallback callback = new ChangeUserNameCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_user_name);
		findViews();
		setListeners();
		ActivityCollector.getInstance().addActivity(this);
	}

	private void setListeners() {
		backButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
	}


	private void findViews() {
		backButton = (ImageView) findViewById(R.id.user_info_back);
		confirmButton = (TextView) findViewById(R.id.confirm_name);
		clearButton = (ImageView) findViewById(R.id.clear_user_name);
		nameInput = (EditText) findViewById(R.id.user_name);
		String nickName = getIntent().getStringExtra("user_name");
		if (nickName != null) {
			nameInput.setText(nickName);
			// Puts the cursor after the last character so typing appends to the existing name.
			nameInput.setSelection(nickName.length());
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.user_info_back:
			finish();
			break;
		case R.id.confirm_name:
			// Trimming turns a name made only of spaces into an empty string, which the next check
			// rejects.
			newName = nameInput.getText().toString().trim();
			
			if (StringUtils.isEmpty(newName)) {
				Toast.makeText(getApplicationContext(), "名字不可以为空", Toast.LENGTH_SHORT).show();
				break;
			} 
			// The limit applies after trimming: a 10-character name passes, while an 11-character
			// one gets a toast and no request.
			if (newName.length() > 10) {
				Toast.makeText(getApplicationContext(), "名字不可以超过10个字符", Toast.LENGTH_SHORT).show();
				break;
			}
			updateProfile(newName,"2");
			break;
		case R.id.clear_user_name:
			nameInput.setText("");
			break;
		}
	}
	
	private void updateProfile(String data, String item){
		// Without a connection only a toast is shown and no task is created.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			Toast.makeText(this, "当前网络不可用", Toast.LENGTH_SHORT).show();
		} else {
			PreferenceHelper pHelper = PreferenceHelper.getInstance(getApplicationContext());
			// A missing session id gives an empty sID value rather than null.
			String sessionID = pHelper.getString("sId", "");
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("data",data));
			params.add(new BasicNameValuePair("item",item));
			// The reply goes to the callback field rather than to this activity.
			RequestTask task = new RequestTask(this, "http://api.service.example:8080/demoapi.php?apiName=setUserProfile&sID=" + sessionID, callback, params);
			
			if (NetworkUtils.isNetworkAvailable(this)) {
				task.execute(BaseObject.class);
			} else {
				Toast.makeText(this, R.string.no_network,Toast.LENGTH_LONG).show();
			}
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
