/*
 * Click handler that leaves the detail screen for MainActivity, passing
 * FROM_ACTIVITYMESSAGEACTIVITY with value 2, then finishes the detail screen.
 */
package com.torletor.app.activity;

import android.content.Intent;
import android.view.View;

class ActivityMessageClickListener implements View.OnClickListener {

	final ActivityMessageActivity activity;

	ActivityMessageClickListener(final ActivityMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, MainActivity.class);
		intent.putExtra("FROM_ACTIVITYMESSAGEACTIVITY", 2);
		activity.startActivity(intent);
		activity.finish();
	}
}
