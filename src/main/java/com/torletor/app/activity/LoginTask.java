/*
 * Logs in with the logo activity's stored phone, password and location, then reports back through
 * LogoActivity's static handler. On status "1", message 5 carries the "res" object. If the request
 * throws AppException, message 4 carries a network-error text.
 */
package com.torletor.app.activity;

import com.torletor.tyg.R;
import com.torletor.tyg.exception.AppException;
import com.torletor.tyg.http.ApiService;
import com.torletor.tyg.util2.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class LoginTask implements Runnable {
	
	final LogoActivity activity;
	LoginTask(LogoActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {

		try {
			LogUtils.info("", "phone = " + activity.phone);
			String res = ApiService.login(activity.phone, activity.password, activity.userLocationX, activity.userLocationY);
			JSONObject object = new JSONObject(res);

			// Any other status, and any JSON parse failure, sends no message at all, so the
			// handler gets no result for that attempt.
			if (object.getString("status").equals("1")) {
				LogoActivity.handler.obtainMessage(5, object.get("res")).sendToTarget();
			}
		} catch (AppException e) {
			e.printStackTrace();
			LogoActivity.handler.obtainMessage(4, activity.getResources().getString(R.string.error_network)).sendToTarget();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
