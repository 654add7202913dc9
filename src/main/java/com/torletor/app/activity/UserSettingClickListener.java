/*
 * Handles the two buttons of the birthday date dialog. Confirm sets profileItem to itemKeys[6]
 * before uploading pendingText, and UserSettingCallback reads that value to update the birthday
 * view. Cancel only dismisses the dialog.
 */
package com.torletor.app.activity;

import android.view.View;

import com.torletor.tyg.R;

class UserSettingClickListener implements View.OnClickListener {

	final UserSettingActivity activity;

	UserSettingClickListener(final UserSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 确认修改生日
		case R.id.date_confirm:
			activity.profileItem = activity.itemKeys[6];
			activity.uploadProfile(activity.pendingText, activity.profileItem);
			break;
		// 取消修改生日
		case R.id.date_cancel:
			activity.dateDialog.dismiss();
			break;
		}
	}
}
