/*
 * Shows a search toast: code 104 means no results and code 105 means results were found. Any other
 * code is ignored. The activity is held weakly, and no toast is shown once it has been collected.
 */
package com.torletor.app.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.torletor.tyg.R;

import java.lang.ref.WeakReference;

class SearchGroupHandler extends Handler {

	WeakReference<PopSearchGroupActivity> activityRef;
	
	public SearchGroupHandler(PopSearchGroupActivity activity) {
		super();
		activityRef = new WeakReference<PopSearchGroupActivity>(activity);
	}
	
	@Override
	public void handleMessage(Message msg) {
		PopSearchGroupActivity activity = activityRef.get();
		super.handleMessage(msg);
		switch (msg.what){
		case 104:
			if (activity != null) {
				Toast.makeText(activity,
						R.string.search_no_results, Toast.LENGTH_LONG).show();
			}
			break;
		case 105:
			if (activity != null) {
				Toast.makeText(activity,
						R.string.search_results, Toast.LENGTH_LONG).show();
			}
			break;

		}
	}

}
