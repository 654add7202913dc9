/*
 * Handles any message, whatever its code, by advancing the photo activity's page index and loading
 * that page.
 */
package com.torletor.app.activity;

import android.os.Handler;
import android.os.Message;

class PhotoCountHandler extends Handler {

	final PhotoManageActivity activity;
	PhotoCountHandler(PhotoManageActivity activity) {
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		// The pre-increment means that when pageIndex is 1, page 2 is requested and stored.
		activity.loadPhotos(++activity.pageIndex);
	}

}
