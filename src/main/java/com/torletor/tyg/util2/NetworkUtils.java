/*
 * Reports connectivity by asking ConnectivityManager for the active network and returning true
 * only when one exists and is connected; the storage check defers to PathUtils, and the two
 * remaining methods are plain aliases.
 */
package com.torletor.tyg.util2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

	/**
	 * 当前是否有已连接的网络
	 */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static boolean isNetworkConnected(Context context) {
		return isNetworkAvailable(context);
	}

	/**
	 * SD卡是否已挂载
	 */
	public static boolean isSdCardAvailable() {
		return PathUtils.isExternalStorageMounted();
	}

	public static boolean isStorageAvailable() {
		return isSdCardAvailable();
	}
}
