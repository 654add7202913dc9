// Stand-in for the chat SDK (Easemob, com.easemob.chat.EMChatOptions): the notification settings. The stand-in keeps
// them and shows no notification.
package com.easemob.chat;

public class EMChatOptions {
	boolean notificationEnable = true;
	boolean noticeBySound = true;
	boolean noticedByVibrate = true;

	public void setNotificationEnable(boolean enable) {
		notificationEnable = enable;
	}

	public void setNoticeBySound(boolean sound) {
		noticeBySound = sound;
	}

	public void setNoticedByVibrate(boolean vibrate) {
		noticedByVibrate = vibrate;
	}
}
