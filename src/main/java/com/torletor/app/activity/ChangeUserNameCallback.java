/*
 * Handles the reply to a nickname change from ChangeUserNameActivity. Success returns the new name
 * to the caller as a user_name extra with result code 113, then finishes. Failure codes "3" (name
 * unchanged), "4" (name taken) and "2" (service error) each show a short toast. Other codes show
 * nothing.
 */
package com.torletor.app.activity;

import android.content.Intent;
import android.widget.Toast;

import com.torletor.tyg.R;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.ResponseCallback;

class ChangeUserNameCallback implements ResponseCallback {

	final ChangeUserNameActivity activity;

	ChangeUserNameCallback(final ChangeUserNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public BaseObject parseResponse(String result) {
		// The reply body is not inspected; only the success or failure path matters.
		return new BaseObject();
	}

	@Override
	public void onSuccess(BaseObject obj) {
		// 返回UserSettingActivity
		Intent intent = new Intent(activity, UserSettingActivity.class);
		intent.putExtra("user_name", activity.newName);
		activity.setResult(113, intent);
		activity.finish();
	}

	@Override
	public void onFailure(String errorCode) {
		if (errorCode.equals("3")) {
			Toast.makeText(activity.getApplicationContext(), "仍然是原来的昵称",
					Toast.LENGTH_SHORT).show();
			return;
		}

		if (errorCode.equals("4")) {
			Toast.makeText(activity.getApplicationContext(), "用户名已存在",
					Toast.LENGTH_SHORT).show();
			return;
		}
		if (errorCode.equals("2")) {
			Toast.makeText(activity.getApplicationContext(),
					R.string.error_service, Toast.LENGTH_SHORT).show();
			return;
		}
	}
}
