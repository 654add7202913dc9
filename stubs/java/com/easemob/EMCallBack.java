// Stand-in for the chat SDK (Easemob, com.easemob.EMCallBack): the callback of login and send. The stand-in calls
// it on its own background thread, as the SDK does.
package com.easemob;

public interface EMCallBack {
	void onSuccess();

	void onError(int code, String message);

	void onProgress(int progress, String status);
}
