/*
 * Acts on messages for the splash (logo) screen. Codes 10001–10003 switch to the welcome, main or
 * login screen and finish the splash. Code 4 shows a retry state. Code 5 saves the login result to
 * preferences and starts loading the group list. Every message is ignored once the weakly held
 * activity has been collected.
 */
package com.torletor.app.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import com.torletor.tyg.R;

public class LogoHandler extends Handler {

	final LogoActivity logoActivity;
	/**
	 * Only this weak reference decides whether a message is handled at all, even though
	 * logoActivity is held strongly and used for fields and methods.
	 */
	WeakReference<LogoActivity> activityRef;
	
	LogoHandler(LogoActivity logoActivity, LogoActivity activity) {
		this.logoActivity = logoActivity;
		activityRef = new WeakReference<LogoActivity>(activity);
	}
	
	@Override
	public void handleMessage(Message msg) {
		LogoActivity activity = activityRef.get();
		if (activity != null) {
			switch (msg.what) {
			case 10001:
				// 切换Activity
				Intent intent = new Intent(activity, WelcomeActivity.class);
				activity.startActivity(intent);
				activity.finish();
				break;
			// 10002 is also what LogoResponseCallback sends once the group list request has
			// finished.
			case 10002:
				logoActivity.cancelAnimation();
				Intent mainIntent = new Intent(activity, MainActivity.class);
				activity.startActivity(mainIntent);
				activity.finish();
				break;
			case 10003:
				Intent loginIntent = new Intent(activity, LoginActivity.class);
				activity.startActivity(loginIntent);
				activity.finish();
				break;
			// Retry state: the animation stops, the skip link is relabelled and the logo image is
			// swapped. obj is an optional error text, such as the network message LoginTask sends.
			case 4:
				logoActivity.cancelAnimation();
				logoActivity.skipLink.setText(logoActivity.getResources().getString(R.string.try_again));
				logoActivity.logoImage.setBackgroundResource(R.drawable.ic_try_again);
				if (msg.obj != null) {
					Toast.makeText(activity, (String)msg.obj, Toast.LENGTH_SHORT).show();
				}
				break;
			case 5:
				if (msg.obj != null) {
					JSONObject jo = (JSONObject) msg.obj;
					String sID = null,uid = null;
					// If either "sID" or "uid" is missing, the break leaves the switch without
					// saving anything or loading groups.
					try {
						sID = jo.getString("sID");
						uid = jo.getString("uid");
					} catch (JSONException e) {
						e.printStackTrace();
						break;
					}
					logoActivity.preferences.putString("sId", sID);
					logoActivity.preferences.putString("phone", logoActivity.phone);
					logoActivity.preferences.putString("userPASSWORD", logoActivity.password);
					logoActivity.preferences.putString("userID", uid);
					logoActivity.preferences.putString("userLocation_x", logoActivity.userLocationX);
					logoActivity.preferences.putString("userLocation_y", logoActivity.userLocationY);
					// A login_state of 1 marks the user as logged in. All preference values are
					// written before loadGroupList is called with the same session id.
					logoActivity.preferences.putInt("login_state", 1);
					logoActivity.loadGroupList(sID);
				}
				break;
			}
		}
	}
}
