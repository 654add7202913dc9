/*
 * AsyncTask that posts form parameters to a URL and turns the JSON reply into a BaseObject for a
 * ResponseCallback. In the background, doRequest calls HttpUtils.postForJson and reads "status":
 * only "1" passes the "res" string to callback.parseResponse, while any other status is appended
 * to errorCode. On the main thread, deliverResult calls onSuccess for a non-null result, starts
 * AutoLogin when the status is "Not Login", and otherwise calls onFailure. The status field
 * carries the server status from the background step to the main-thread step.
 */
package com.torletor.tyg.net;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.torletor.tyg.prefs.PreferenceHelper;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.util2.HttpUtils;
import com.torletor.tyg.util2.LogUtils;
import com.torletor.tyg.util2.AutoLogin;
import com.torletor.tyg.exception.AppException;
import com.torletor.tyg.handler.LoginResultHandler;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestTask extends AsyncTask {
	private Context context;
	private String url;
	private List<NameValuePair> params;

	private ResponseCallback callback;
	private LoginResultHandler handler;
	private PreferenceHelper prefs;

	public RequestTask(Context context, String url, ResponseCallback callback, List<NameValuePair> params) {
		this.context = context;
		this.url = url;
		this.callback = callback;
		this.params = params;
		this.handler = new LoginResultHandler(context);
		this.prefs = PreferenceHelper.getInstance(context);
	}

	/**
	 * Seeds errorCode with a prefix that doRequest appends the failing status to; prefs is left
	 * unset by this constructor.
	 */
	public RequestTask(Context context, String url, ResponseCallback callback, List<NameValuePair> params, String errorCode) {
		this.context = context;
		this.url = url;
		this.callback = callback;
		this.params = params;
		this.errorCode = errorCode;
		this.handler = new LoginResultHandler(context);
	}
	
	/**
	 * Field initializers run before any constructor body, so the constructor's errorCode value
	 * replaces this "".
	 */
	private String errorCode = "";
	private String status = "";
	
	/**
	 * Returns null when the request throws, the JSON lacks a key, the status is not "1", or there
	 * is no callback; an empty "res" gives an empty BaseObject instead.
	 */
	protected BaseObject doRequest(Class... clazz) {
		BaseObject result = null;
		JSONObject json = null;
		try {
			json = HttpUtils.postForJson(context, url, params);
			if (json != null) {
				status = json.getString("status");
				// With prefix "login" and status "0", errorCode becomes "login0"; with the first
				// constructor it is just "0".
				if(!status.equals("1")){
					errorCode += status;
				}else{
					String res = json.getString("res");
					LogUtils.debug("res ----------- ", res);
					// An empty "res" still counts as success, so onSuccess runs without
					// parseResponse being called.
					if (TextUtils.isEmpty(res)) {
						return new BaseObject();
					}else {
						if (this.callback != null) {
							result = this.callback.parseResponse(res);
						}
					}
				}
			}
		} catch (AppException e) {
			e.printStackTrace();
			// Message 4 with a slow-network text goes to the LoginResultHandler; result stays
			// null, so onFailure also follows.
			handler.obtainMessage(4, "当前网络较慢").sendToTarget();
		} catch (JSONException e) {

		}

		return result;
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	protected void deliverResult(BaseObject result) {
		super.onPostExecute(result);
		if (this.callback != null) {
			if (result != null) {
				this.callback.onSuccess(result);
			} else {
				// A "Not Login" status starts a background re-login with action flag 0 and skips
				// onFailure entirely.
				if(status.equals("Not Login")){
					LogUtils.info("task ", "not login");
					AutoLogin.autoLogin(context, 0);
				}else{
					// Status "1" with a null result means parsing gave null, so "1" itself is
					// passed; otherwise the accumulated errorCode is passed.
					this.callback.onFailure("1".equals(status) ? status : errorCode);
				}
			}
		}

	}

	@Override
	protected Object doInBackground(Object... params) {
		// Copies the varargs into a Class[]; passing any argument that is not a Class throws
		// ArrayStoreException here.
		return doRequest(java.util.Arrays.copyOf(params, params.length, Class[].class));
	}

	@Override
	protected void onPostExecute(Object result) {
		deliverResult((BaseObject) result);
	}
}
