/*
 * Confirms a profile upload from UserSettingActivity, acting on the item recorded in profileItem.
 * For itemKeys[0] it shows the pending avatarBitmap in avatarView. For itemKeys[6] it shows
 * pendingText as the birthday and dismisses the date dialog. The reply body is ignored, and any
 * failure shows a service-error toast.
 */
package com.torletor.app.activity;

import android.graphics.drawable.BitmapDrawable;
import android.widget.Toast;

import com.torletor.tyg.R;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.ResponseCallback;

class UserSettingCallback implements ResponseCallback {

	final UserSettingActivity activity;

	UserSettingCallback(final UserSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public BaseObject parseResponse(String result) {
		return new BaseObject();
	}

	@Override
	public void onSuccess(BaseObject obj) {
		if (activity.itemKeys[0].equals(activity.profileItem)) {
			@SuppressWarnings("deprecation")
			BitmapDrawable bitmapDrawable = new BitmapDrawable(
					activity.avatarBitmap);
			activity.avatarView.setImageDrawable(bitmapDrawable);
		} else if (activity.itemKeys[6].equals(activity.profileItem)) {
			activity.birthdayView.setText(activity.pendingText);
			activity.dateDialog.dismiss();
		}
	}

	@Override
	public void onFailure(String errorCode) {
		Toast.makeText(activity.getApplicationContext(), R.string.error_service,
				Toast.LENGTH_LONG).show();
	}
}
