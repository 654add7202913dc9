/*
 * Runnable that performs a login request and reports the outcome as messages to a
 * LoginResultHandler. Status "1" sends message 1 with the parsed "res" object, and any other
 * status sends message 3 with a mapped error text. A network AppException sends message 4, and
 * malformed JSON sends message 3 with the unknown-error text. It blocks on the network, so
 * AutoLogin runs it on its own thread.
 */
package com.torletor.tyg.util2;

import org.json.JSONException;
import org.json.JSONObject;

import com.torletor.tyg.exception.AppException;
import com.torletor.tyg.handler.LoginResultHandler;
import com.torletor.tyg.http.ErrorMessageMapper;
import com.torletor.tyg.http.ApiService;

class LoginRunnable implements Runnable{

	private final String phone;
	private final String password;
	private final String locationX;
	private final String locationY;
	private final LoginResultHandler handler;

	LoginRunnable(String phone, String password, String locationX, String locationY, LoginResultHandler handler) {
		this.phone = phone;
		this.password = password;
		this.locationX = locationX;
		this.locationY = locationY;
		this.handler = handler;
	}
	@Override
	public void run() {
	try {
		String response= ApiService.login(phone, password, locationX, locationY);
		JSONObject json=new JSONObject(response);
		String status = json.getString("status");
		if(status.equals("1")){
			String resJson = json.getString("res");
			// "res" arrives as a string holding JSON, so it is read with getString and parsed a
			// second time.
			JSONObject res=new JSONObject(resJson);
			handler.obtainMessage(1, res).sendToTarget();
		}else{
			// Status "0" looks up the key "login error0" in ErrorMessageMapper.
			handler.obtainMessage(3, ErrorMessageMapper.getErrorMessage("login error" + status)).sendToTarget();
		}
	} catch (AppException e) {
		e.printStackTrace();
		handler.obtainMessage(4, "当前网络较慢！").sendToTarget();
	} catch (JSONException e) {
		e.printStackTrace();
		handler.obtainMessage(3, ErrorMessageMapper.getErrorMessage("err-unknown")).sendToTarget();
	}
	}
}
