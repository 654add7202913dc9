/*
 * Serves two requests from AddGroupManagerActivity, chosen by the type given at construction. With
 * type 1, the reply is decoded as a GroupUserBean from a user lookup, and a sign of "1" makes the
 * activity call setManager with that user's id. With type 0, the body is not parsed; success shows
 * a toast, broadcasts the GroupManagerActivity add action and finishes the screen. Every failure
 * re-enables submitButton and shows the message that ErrorMessageMapper gives for the code.
 */
package com.torletor.app.activity;

import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torletor.tyg.bean.GroupUserBean;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.http.ErrorMessageMapper;
import com.torletor.tyg.net.ResponseCallback;

class AddGroupManagerCallback implements ResponseCallback {

	final AddGroupManagerActivity activity;
	/**
	 * 0 selects the set-manager request and 1 the user lookup. Any other value parses to an empty
	 * BaseObject, and onSuccess then does nothing.
	 */
	private int type = 0;

	public AddGroupManagerCallback(final AddGroupManagerActivity activity,
			int type) {
		this.activity = activity;
		this.type = type;
	}

	@Override
	public void onSuccess(BaseObject obj) {
		if (type == 0) {
			activity.submitButton.setEnabled(true);
			Toast.makeText(activity, "设置新的管理员操作成功", Toast.LENGTH_LONG).show();
			Intent intent = new Intent("com.torletor.tyg.activity.GroupManagerActivity.add");
			activity.sendBroadcast(intent);
			activity.finish();
		}
		// 根据id验证用户是否存在
		else if (type == 1) {
			if (obj instanceof GroupUserBean) {
				GroupUserBean gub = (GroupUserBean) obj;
				String sign = gub.getSign();
				// Only sign "1" goes on to setManager. Other values enable the search again and
				// show no message.
				if (sign.equals("1")) {
					activity.setManager(gub.getUser_id());
				} else {
					activity.submitButton.setEnabled(true);
				}
			}
		}
	}

	@Override
	public void onFailure(String errorCode) {
		activity.submitButton.setEnabled(true);
		Toast.makeText(activity, ErrorMessageMapper.getErrorMessage(errorCode),
				Toast.LENGTH_LONG).show();
	}

	@Override
	public BaseObject parseResponse(String result) {
		if (type == 1) {
			GroupUserBean gub = null;
			Gson gson = new GsonBuilder().create();
			gub = gson.fromJson(result, new AddManagerUserTypeToken(this)
					.getType());

			return gub;
		} else if (type == 0) {
			return new BaseObject();
		}

		
		return new BaseObject();
	}
}
