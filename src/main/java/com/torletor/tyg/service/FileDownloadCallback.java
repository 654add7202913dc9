/*
 * Reacts to the download that NotificationService starts, holding that service to reach its
 * notificationManager, notification and notificationId. The progress override rewrites the
 * service's notification with a percentage under the same id. The file override cancels that
 * notification and opens the system installer only for a non-empty archive whose package name and
 * signatures match the running app. Both overrides then call the superclass.
 */
package com.torletor.tyg.service;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.File;
import java.util.Arrays;

class FileDownloadCallback extends d.b.a.b.a_2<File>{

	final NotificationService service;
	FileDownloadCallback(NotificationService service){
		this.service = service;
		
	}
	@Override
	public void a(File apk){
		//清除消息通知
		
		service.notificationManager.cancel(service.notificationId);
		
		// If any check fails the file is left where it is and no install screen opens.
		if (apk.exists()&&apk.length()>0&&matchesInstalledPackage(apk)) {
			Intent installApk = new Intent();
			// Required because the activity is started from a Service context, which has no task
			// of its own.
			installApk.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			installApk.setAction(Intent.ACTION_VIEW);
			installApk.addCategory(Intent.CATEGORY_DEFAULT);
			installApk.setDataAndType(Uri.fromFile(apk),
					"application/vnd.android.package-archive");
			service.startActivity(installApk);
		}
		
		super.a(apk);
	}

	private boolean matchesInstalledPackage(File apk) {
		PackageManager pm = service.getPackageManager();
		// Reads the archive's package name and signatures; the result is null when the file cannot
		// be parsed as a package.
		PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
		if (archive == null || archive.signatures == null || archive.signatures.length == 0
				|| !service.getPackageName().equals(archive.packageName)) {
			return false;
		}
		try {
			PackageInfo installed = pm.getPackageInfo(service.getPackageName(), PackageManager.GET_SIGNATURES);
			// Arrays.equals compares the signature arrays element by element, so the count and
			// order must match the installed app's.
			return Arrays.equals(archive.signatures, installed.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	@Override
	public void a(long total, long current) {
		// Example: current 512 and total 2048 give 0.25, shown as 25%; a total of 0 yields NaN or
		// Infinity, which the int cast turns into 0 or Integer.MAX_VALUE.
		service.notification.setLatestEventInfo(service, "涂吧版本更新",
				"下载进度 " + (int) ((double) current / total * 100) + "%", null);
		service.notificationManager.notify(service.notificationId, service.notification);
		super.a(total, current);
	}

}
