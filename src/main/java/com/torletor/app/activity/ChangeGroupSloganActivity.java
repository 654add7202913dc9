/*
 * Lets the user edit a group slogan and delivers the new text by local broadcast instead of an
 * activity result. It reuses the group-name layout and view ids, pre-fills the field from the
 * "groupslogan" extra, and reads the stored session id during setup. Confirm broadcasts the text
 * and closes the screen, back closes it without sending anything, and clear only empties the
 * field. Lifecycle hooks register with ActivityCollector and report resume and pause to
 * AnalyticsHelper.
 */
package com.torletor.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.torletor.tyg.ActivityCollector;
import com.torletor.tyg.R;
import com.torletor.tyg.analytics.AnalyticsHelper;
import com.torletor.tyg.prefs.PreferenceHelper;

public class ChangeGroupSloganActivity extends Activity implements View.OnClickListener {

	private ImageView backButton;
	private ImageView clearButton;
	private Button confirmButton;
	private EditText sloganInput;
	private PreferenceHelper prefs;
	private String sessionId = "";
			
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_group_name);
		findViews();
		setListeners();
		ActivityCollector.getInstance().addActivity(this);
	}
	
	private void setListeners(){
		backButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		
		final String groupSlogan=getIntent().getStringExtra("groupslogan");
		final String groupId=getIntent().getStringExtra("groupId");
		sloganInput.setText(groupSlogan);
		
	}
	
	private void findViews() {
		// prefs has to be obtained here, before the session id is read from it at the end of this
		// method.
		prefs = PreferenceHelper.getInstance(getApplicationContext());
		backButton = (ImageView) findViewById(R.id.change_back);
		clearButton = (ImageView) findViewById(R.id.clear_name);
		confirmButton = (Button)findViewById(R.id.confirm_name);
		sloganInput = (EditText) findViewById(R.id.group_name);
		sessionId = prefs.getString("sId", "");
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.change_back:
			finish();
			break;
		case R.id.clear_name:
			sloganInput.setText("");
			break;
		case R.id.confirm_name:
			sendSlogan();
			break;
		}
	}
	
	private void sendSlogan(){
		// Only receivers registered with LocalBroadcastManager for this exact action string in the
		// same app get the slogan; the "groupslogan" key matches the extra read at start-up.
		Intent intent=new Intent("com.torletor.tyg.activity.GroupManageActivity.slogn");
		intent.putExtra("groupslogan", sloganInput.getText().toString());
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
		// sendBroadcast only queues delivery, so the screen closes at once whether or not any
		// receiver is registered.
		finish();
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
