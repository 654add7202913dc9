/*
 * Applies SetPasswordTask's result. Code 4 re-enables the reset button and shows the error text in
 * obj. Code 0 parses the server's JSON. On status "1" it saves the user id, password and location,
 * marks the user logged in, hides the join tab and opens MainActivity. Any other status shows a
 * password error.
 */
package com.torletor.app.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import com.torletor.tyg.R;
import com.torletor.tyg.config.GroupTabsFragment;

class SetPasswordHandler extends Handler {

	final SetPasswrodActivity activity;
	
	SetPasswordHandler(SetPasswrodActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 4:
			activity.resetButton.setEnabled(true);
			Toast.makeText(activity.getApplicationContext(), (String)msg.obj, Toast.LENGTH_SHORT).show();
			break;
		case 0:
			JSONObject jo;
			try {
				// The button is re-enabled before parsing, so a malformed response still leaves it
				// usable; a JSON error is only logged.
				activity.resetButton.setEnabled(true);
				jo = new JSONObject((String)msg.obj);
				if (jo.get("status").equals("1")) {
					JSONObject result = jo.getJSONObject("res");
					String uid = result.getString("uid");
					activity.prefs.putString("userID", uid);
					activity.prefs.putString("userPASSWORD", activity.passwordEdit.getText().toString());
					// Latitude goes under userLocation_x and longitude under userLocation_y, the
					// same keys LogoHandler writes after login.
					activity.prefs.putString("userLocation_x", activity.latitude);
					activity.prefs.putString("userLocation_y", activity.longitude);
					activity.prefs.putInt("login_state", 1);
					GroupTabsFragment.showJoinTab = false;
					Intent intent = new Intent(activity, MainActivity.class);
					activity.startActivity(intent);
					activity.finish();
				} else {
					Toast.makeText(activity, R.string.error_password, Toast.LENGTH_LONG).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		}
	}
}
