/*
 * Runs the update download as a started service. Each start builds the target path from
 * NotificationReceiver's static URL and version name, makes sure the external app directory exists
 * and deletes any earlier file of that name. It then swaps the receiver's prompt for a progress
 * notification and begins the download. FileDownloadCallback reads the package-private
 * notificationManager, notification and notificationId fields, so onStartCommand sets them before
 * startDownload.
 */
package com.torletor.tyg.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.torletor.tyg.R;
import com.torletor.tyg.receiver.NotificationReceiver;
import com.torletor.tyg.util2.PathUtils;

import java.io.File;

public class NotificationService extends Service {
	NotificationManager notificationManager;
	Notification notification;
	/**
	 * Differs from NotificationReceiver's id 11, so the progress notification is a separate entry
	 * that FileDownloadCallback later cancels.
	 */
	int notificationId = 12;//设置此id，来实现同一消息通知的覆盖
	
	private String apkUrl;//apk文件下载的地址
	private String apkFileName;//保存到sd卡上的文件名
	
	private String saveDir;//保存apk的文件夹
	
	private String apkPath; //apk保存路径

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported; the service is only started.
		return null;
	}
	
	
	/**
	 * Every start repeats the whole sequence, so a second start deletes the file and begins
	 * another download.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		
		
		//得到apk文件的下载地址
		this.apkUrl = NotificationReceiver.apkUrl;
		//得到它的下载文件名
		this.apkFileName = "AppUpdate"+NotificationReceiver.versionName+".apk";
		saveDir = PathUtils.getExternalAppDir();
		File file = new File(saveDir);

		if(!file.exists())//判断保存的文件夹有没有建立，没有则建立
		{
			file.mkdirs();//建立一个新的文件夹
		}
		// Joined without a separator, so saveDir must already end with one for the file to land
		// inside the directory.
		apkPath = saveDir+apkFileName;
		
		File apkFile = new File(apkPath);
		// Removing a stale copy means the callback's existence and size checks see only the new
		// download.
		if(apkFile.exists())
			apkFile.delete();
		
		
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// Drops the receiver's prompt notification now that the download is under way.
		notificationManager.cancel(NotificationReceiver.notificationId);
		notification = new Notification();
		notification.icon = R.drawable.ic_launcher;
		notification.setLatestEventInfo(this, "涂吧版本更新，下载中", "0%", null);
		notificationManager.notify(notificationId, notification);
		startDownload();
		
		
		
		
		
		
		return super.onStartCommand(intent, flags, startId);
	}
	/**
	 * 下载数据
	 */

	protected void startDownload() {
		// A new downloader per start; the callback gets this service so it can update and cancel
		// the progress notification.
		d.b.a.a_2 download = new d.b.a.a_2();

    	download.a(apkUrl, apkPath, new FileDownloadCallback(this));
	}
		
}
