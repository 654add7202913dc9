/*
 * Shows a long toast on SetTypeActivity for message 104 or 105, each with its own string resource.
 * The activity is held through a WeakReference, so a queued message does not keep it reachable.
 */
package com.torletor.app.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.torletor.tyg.R;

import java.lang.ref.WeakReference;

class SetTypeHandler extends Handler {

	WeakReference<SetTypeActivity> activityRef;

	public SetTypeHandler(SetTypeActivity activity) {
		this.activityRef = new WeakReference<SetTypeActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		// Read once per message. If the activity has been collected, both cases skip the toast.
		SetTypeActivity activity = activityRef.get();
		super.handleMessage(msg);
		switch (msg.what) {
		case 104:

			if (activity != null) {
				Toast.makeText(activity, R.string.settype_act_createdsuccess, Toast.LENGTH_LONG).show();
			}

			break;

		case 105:
			if (activity != null) {
				Toast.makeText(activity, R.string.settype_act_createdfailed, Toast.LENGTH_LONG).show();
			}
			break;
		}
	}
}
