/*
 * Edits the user's personal slogan and posts it to setUserProfile. findViews pre-fills the field
 * from the "user_slogan" extra and puts the cursor at its end. On confirm, onClick trims the text
 * and hands it to updateProfile with item "5". Replies go to a ChangeUserSloganCallback made with
 * this activity. Back finishes the screen and clear only empties the field.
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

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ChangeUserSloganActivity extends Activity implements View.OnClickListener {

	private ImageView backButton;
	private TextView confirmButton;
	private EditText sloganInput;
	String slogan;
	private ImageView clearButton;
	
	/**
	 * Built when the activity is constructed, before any view exists.
	 */
	private ResponseCallback callback = new ChangeUserSloganCallback(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_user_slogan_activity);
		findViews();
		setListeners();
		ActivityCollector.getInstance().addActivity(this);
	}
	
	private void setListeners(){
		backButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		
	}
	
	private void findViews() {
		backButton = (ImageView) findViewById(R.id.user_info_back);
		confirmButton = (TextView) findViewById(R.id.confirm_name);
		sloganInput = (EditText) findViewById(R.id.user_slogan);
		clearButton = (ImageView) findViewById(R.id.clear_slogan);
		String userSlogan = getIntent().getStringExtra("user_slogan");
		// A null extra leaves the field at its layout default and skips setSelection as well.
		if (userSlogan != null) {
			sloganInput.setText(userSlogan);
			sloganInput.setSelection(userSlogan.length());
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.user_info_back:
			finish();
			break;
		case R.id.confirm_name:
			// There is no empty or length check here, so a blank entry is sent as an empty string.
			slogan = sloganInput.getText().toString().trim();
			updateProfile(slogan,"5");
			break;
		case R.id.clear_slogan:
			sloganInput.setText("");
			break;
		}
	}
	
	private void updateProfile(String data, String item){
		// The network is checked before the request is built; with no connection only a toast is
		// shown.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			Toast.makeText(this, "当前网络不可用", Toast.LENGTH_SHORT).show();
		} else {
			PreferenceHelper pHelper = PreferenceHelper.getInstance(getApplicationContext());
			// A missing "sId" preference gives an empty sID value.
			String sessionID = pHelper.getString("sId", "");
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("data",data));
			params.add(new BasicNameValuePair("item",item));
			// The trimmed slogan goes as "data" and "5" as "item", and the reply reaches callback
			// rather than this activity.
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
