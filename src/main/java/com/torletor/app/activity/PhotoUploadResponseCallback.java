/*
 * Reacts to a photo upload. Every response parses into an empty BaseObject. Success shows a fixed
 * toast and reloads from page 1, and failure shows another fixed toast.
 */
package com.torletor.app.activity;

import android.widget.Toast;

import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.ResponseCallback;

class PhotoUploadResponseCallback implements ResponseCallback {

	final PhotoManageActivity activity;
	
	PhotoUploadResponseCallback(PhotoManageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public BaseObject parseResponse(String response) {
		return new BaseObject();
	}

	@Override
	public void onSuccess(BaseObject object) {
		Toast.makeText(activity, "上传成功", Toast.LENGTH_LONG).show();
		// The assignment resets pageIndex to 1 before loading, so the list callback clears the old
		// photos instead of appending.
		activity.loadPhotos(activity.pageIndex = 1);
	}

	@Override
	public void onFailure(String response) {
		Toast.makeText(activity, "上传失败", Toast.LENGTH_LONG).show();
	}

}
