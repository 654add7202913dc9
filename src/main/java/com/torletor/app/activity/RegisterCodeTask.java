/*
 * Checks the entered phone number with the server on a background thread and reports to the
 * register activity's uiHandler. It sends 0 on status "1" after saving the session id, 2 on status
 * "3" and 1 on any other status. It sends 4 on AppException and 5 on a JSON error.
 */
package com.torletor.app.activity;

import com.torletor.tyg.exception.AppException;
import com.torletor.tyg.http.ApiService;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterCodeTask extends Thread {
	
	final RegisterActivity activity;
	
	RegisterCodeTask(RegisterActivity activity) {
		this.activity = activity;
	}

	public void run() {
		try {
			JSONObject jo;
			String result = ApiService.checkPhone(activity.phoneNumber);
			jo = new JSONObject(result);
			if (jo.get("status").equals("1")) {
				JSONObject object = jo.getJSONObject("res");
				// sessionId is written on this thread before message 0 is sent, and
				// RegisterHandler reads it when handling that message.
				activity.sessionId = object.getString("sID");
				activity.uiHandler.sendEmptyMessage(0);
			} else if (jo.get("status").equals("3")) {
				activity.uiHandler.sendEmptyMessage(2);
			} else {
				activity.uiHandler.sendEmptyMessage(1);
			}
		} catch (AppException e){
			e.printStackTrace();
			activity.uiHandler.sendEmptyMessage(4);
		} catch (JSONException e) {
			e.printStackTrace();
			activity.uiHandler.sendEmptyMessage(5);
		}
	}
}
