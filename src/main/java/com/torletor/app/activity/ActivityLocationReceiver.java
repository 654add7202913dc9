/*
 * Listens for two broadcast actions aimed at ActivityLocationActivity and logs a message for each:
 * one for a failed key permission check and one for a network error. Any other action is ignored.
 */
package com.torletor.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torletor.tyg.util2.LogUtils;

public class ActivityLocationReceiver extends BroadcastReceiver {
	final ActivityLocationActivity activity;

	public ActivityLocationReceiver(
			final ActivityLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("permission check error")) {
			LogUtils.info("ActivityLocationActivity",
					"key 验证出错! 请在 AndroidManifest.xml 文件中检查 key 设置");
		} else if (action
				.equals("network error")) {
			LogUtils.info("ActivityLocationActivity", "网络出错");
		}
	}
}
