/*
 * Reports a member operation from the user popup. Success shows a toast chosen by the operation
 * code ("0", "2" or "3", with no toast for other codes), then returns to GroupManageActivity and
 * closes the popup. A failure shows a fixed toast and keeps the popup open.
 */
package com.torletor.app.activity;

import android.content.Intent;
import android.widget.Toast;

import com.torletor.tyg.R;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.ResponseCallback;

class UserOperationResponseCallback implements ResponseCallback {

	final PopUserActivity activity;
	String operationCode;
	
	public UserOperationResponseCallback(PopUserActivity activity, String operationCode) {
		this.activity = activity;
		this.operationCode = operationCode;
	}
	@Override
	public BaseObject parseResponse(String response) {
		return new BaseObject();
	}

	@Override
	public void onSuccess(BaseObject object) {
		if (operationCode.equals("0")){
			Toast.makeText(activity, R.string.moveout_success, Toast.LENGTH_LONG).show();
		}else if (operationCode.equals("2")){
			Toast.makeText(activity, R.string.prohibit_success, Toast.LENGTH_LONG).show();
		}else if (operationCode.equals("3")){
			Toast.makeText(activity, R.string.agree_success, Toast.LENGTH_LONG).show();
		}
		Intent intent = new Intent(activity,GroupManageActivity.class);
		// CLEAR_TOP together with SINGLE_TOP reuses an existing GroupManageActivity in the task
		// and closes the screens above it, rather than stacking a new instance.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		activity.startActivity(intent);
		activity.finish();
	}

	@Override
	public void onFailure(String response) {
		Toast.makeText(activity, "操作失败", Toast.LENGTH_LONG).show();
	}

}
