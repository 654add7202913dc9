/*
 * Opens the welcome screen and wires only the register button, to WelcomeRegisterClickListener,
 * which receives this activity. The activity is added to ActivityCollector in onCreate and removed
 * in onDestroy. Resume and pause are reported to AnalyticsHelper.
 */
package com.torletor.app.activity;

import android.app.Activity;
import android.os.Bundle;

import com.torletor.tyg.ActivityCollector;
import com.torletor.tyg.R;
import com.torletor.tyg.analytics.AnalyticsHelper;

public class WelcomeActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		ActivityCollector.getInstance().addActivity(this);
		findViewById(R.id.btn_register).setOnClickListener(new WelcomeRegisterClickListener(WelcomeActivity.this));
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
