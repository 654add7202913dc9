/*
 * Callback for an Easemob chat call made from the main activity. Success, progress and error
 * results are all ignored.
 */
package com.torletor.app.activity;

import com.easemob.EMCallBack;

class MainEmCallBack implements EMCallBack {

	final MainActivity activity;
	MainEmCallBack(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onSuccess() {
		
	}

	@Override
	public void onProgress(int progress, String status) {
		
	}

	@Override
	public void onError(int code, String message) {
		
	}

}
