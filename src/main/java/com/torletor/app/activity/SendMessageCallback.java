package com.torletor.app.activity;

import android.widget.Toast;

import com.easemob.EMCallBack;

/**
 * Result of sending a chat message. The message is already stored and shown; a failure only
 * tells the user, on the UI thread.
 */
class SendMessageCallback implements EMCallBack, Runnable {
	final ChatContentActivity activity;

	SendMessageCallback(ChatContentActivity activity) {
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
		activity.runOnUiThread(this);
	}

	@Override
	public void run() {
		Toast.makeText(activity, "消息发送失败", Toast.LENGTH_SHORT).show();
	}
}
