/*
 * Registers on a background thread with the session id, the new password and the activity's
 * current location. It hands the raw response to uiHandler as message 0, or a network-error text
 * as message 4.
 */
package com.torletor.app.activity;

import com.torletor.tyg.R;
import com.torletor.tyg.exception.AppException;
import com.torletor.tyg.http.ApiService;
import com.torletor.tyg.util2.LogUtils;

class SetPasswordTask extends Thread {
	
	private final String sessionId;
	private final String password;
	
	final SetPasswrodActivity activity;

	SetPasswordTask(SetPasswrodActivity activity, String password, String sessionId) {
		this.activity = activity;
		this.password = password;
		this.sessionId = sessionId;
	}

	public void run() {
		try {
			LogUtils.info("", "set pwd");
			// The coordinates are read when the thread runs, so a location fix that arrives later
			// is not sent with this request.
			String res = ApiService.register(sessionId, password, activity.latitude, activity.longitude);
			activity.uiHandler.obtainMessage(0, res).sendToTarget();
		} catch (AppException e) {
			e.printStackTrace();
			activity.uiHandler.obtainMessage(4, activity.getResources().getString(R.string.error_network)).sendToTarget();
		}
	}

}
