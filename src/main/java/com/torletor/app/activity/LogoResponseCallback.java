/*
 * Handles the group-list response requested by the logo activity. Whether a non-empty body came
 * back sets GroupTabsFragment.showJoinTab, and in either case message 10002 moves the app to the
 * main screen.
 */
package com.torletor.app.activity;

import android.text.TextUtils;

import com.torletor.tyg.config.GroupTabsFragment;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.ResponseCallback;

class LogoResponseCallback implements ResponseCallback {

	final LogoActivity logoActivity;
	
	LogoResponseCallback(LogoActivity logoActivity) {
		this.logoActivity = logoActivity;
	}
	
	@Override
	public BaseObject parseResponse(String response) {
		if (!TextUtils.isEmpty(response)) {
			GroupTabsFragment.showJoinTab = true;
		} else {
			GroupTabsFragment.showJoinTab = false;
		}
		LogoActivity.handler.obtainMessage(10002).sendToTarget();
		// Returning null means onSuccess receives nothing to work with. The navigation has already
		// happened here.
		return null;
	}
	
	@Override
	public void onSuccess(BaseObject object) {
		
	}
	@Override
	public void onFailure(String response) {
		// A failure whose text is exactly "1" sends no message, so the splash screen stays where
		// it is.
		if (!"1".equals(response)) {
			GroupTabsFragment.showJoinTab = false;
			LogoActivity.handler.obtainMessage(10002).sendToTarget();
		}
	}

}
