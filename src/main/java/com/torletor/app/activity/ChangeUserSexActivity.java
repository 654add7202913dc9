/*
 * Changes the user's sex setting with two radio buttons and sends it to setUserProfile. initViews
 * binds the views and listeners, then checks a button based on the "user_sex" extra.
 * onCheckedChanged keeps the sex field at "1" for the male button or "2" for the female one.
 * Confirm posts that value as "data" with item "3", and the reply goes to a ChangeUserSexCallback.
 */
package com.torletor.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ChangeUserSexActivity extends Activity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

	private ImageView backButton;
	private RadioGroup sexGroup;
	private RadioButton maleButton;
	private RadioButton femaleButton;
	private TextView confirmButton;
	/**
	 * Holds the raw extra at first, then the code of the checked button once onCheckedChanged has
	 * run.
	 */
	String sex;
	
	private ResponseCallback callback = new ChangeUserSexCallback(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_user_sex);
		initViews();
		ActivityCollector.getInstance().addActivity(this);
	}
	
	public void initViews() {
		backButton = (ImageView) findViewById(R.id.change_sex_back);
		sexGroup = (RadioGroup) findViewById(R.id.sex_radio_group);
		maleButton = (RadioButton) findViewById(R.id.male_radio_button);
		femaleButton = (RadioButton) findViewById(R.id.female_radio_button);
		confirmButton = (TextView) findViewById(R.id.confirm_name);
		confirmButton.setOnClickListener(this);
		// The listener is attached before the initial setChecked below, so that call already runs
		// onCheckedChanged and turns sex into "1" or "2".
		sexGroup.setOnCheckedChangeListener(this);
		backButton.setOnClickListener(this);
		sex = getIntent().getStringExtra("user_sex");
		// Any value other than "1", null included, checks the female button; an extra of "0", for
		// example, ends with sex set to "2".
		if ("1".equals(sex)){
			maleButton.setChecked(true);
		} else {
			femaleButton.setChecked(true);
		}
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.confirm_name:
			// Sends the current field even when the user changed nothing, so the extra's value
			// always leaves as "1" or "2".
			updateProfile(sex, "3");
			break;
		case R.id.change_sex_back:
			finish();
			break;
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.male_radio_button:
			// The isChecked test ignores the event unless this button is the one now checked.
			if (maleButton.isChecked()){
				sex = "1";
			}
			break;
		case R.id.female_radio_button:
			if (femaleButton.isChecked()){
				sex = "2";
			}
			break;
		}
	}
	
	private void updateProfile(String data, String item){
		// Without a connection only a toast is shown and the screen stays open.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			Toast.makeText(this, "当前网络不可用", Toast.LENGTH_SHORT).show();
		} else {
			PreferenceHelper pHelper = PreferenceHelper.getInstance(getApplicationContext());
			String sessionID = pHelper.getString("sId", "");
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("data",data));
			params.add(new BasicNameValuePair("item",item));
			// The session id comes from the "sId" preference and is empty when absent.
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
