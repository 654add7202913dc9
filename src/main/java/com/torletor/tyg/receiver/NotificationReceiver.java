/*
 * Posts the app update notification when a broadcast arrives, putting the intent's "abstract" text
 * into a custom expanded layout with each "||" turned into a line break. Tapping the notification
 * starts NotificationService. That service reads the static apkUrl and versionName kept here, and
 * cancels this notification by the shared notificationId before it shows its own progress.
 */
package com.torletor.tyg.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.RemoteViews;

import com.torletor.tyg.R;
import com.torletor.tyg.service.NotificationService;

public class NotificationReceiver extends BroadcastReceiver {
	
	public static  int notificationId= 11;//设置此id来实现同一消息通知的覆盖
	public static String apkUrl = "http://downloads.example:8080/download/AppUpdate3.apk";
	public static String versionName = "1.1.0";
	@Override
	public void onReceive(Context context, Intent intent) {
	 	// The intent must carry the "abstract" extra, since replace is called on it directly; for
	 	// "Fixes||Speed" the expanded view shows two lines.
	 	String abstractConent = intent.getStringExtra("abstract");
    	String expandedText = abstractConent.replace("||", "\n");
		// Request code 0 and flags 0; the tap starts NotificationService rather than an activity.
		PendingIntent contentIntent = PendingIntent.getService(context, 0, new Intent(context,NotificationService.class), 0);
		Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
		RemoteViews views = new RemoteViews(context.getApplicationContext().getPackageName(),R.layout.item_notification);			   
        views.setTextViewText(R.id.tvDescription,expandedText);
        
       
		@SuppressWarnings("deprecation")
		Notification notification = new Notification.Builder(context)
           .setContentTitle("涂吧版本更新，点击下载")
           .setContentText("涂吧版本更新")
           .setSmallIcon(R.drawable.ic_launcher)
           .setTicker("涂吧版本更新")
           .setLargeIcon(largeIcon)
           .build();
		// Replaces the expanded layout with the RemoteViews holding the multi-line text; the
		// collapsed view still uses the raw abstract set on the next line.
		notification.bigContentView = views;
		// The builder sets no tap action, so this call is what attaches contentIntent; it also
		// overrides the builder's content title and text.
		notification.setLatestEventInfo(context, "涂吧版本更新，点击下载",abstractConent, contentIntent);
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Posting under notificationId 11 replaces any earlier update notification instead of
		// stacking another.
		manager.notify(notificationId, notification);
		
	}
}
