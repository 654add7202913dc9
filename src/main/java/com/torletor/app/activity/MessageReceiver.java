/*
 * Handles a broadcast that carries a chat message id. It looks the message up in Easemob and turns
 * it into a ChatBean filed per sender in the main activity's chatMap. It may show the new-message
 * badge. It then forwards the bean as an ordered "receive_msg_action" broadcast.
 */
package com.torletor.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.torletor.tyg.bean.ChatBean;
import com.torletor.tyg.prefs.PreferenceHelper;
import com.torletor.tyg.util2.DateUtils;

import java.util.ArrayList;
import java.util.List;

class MessageReceiver extends BroadcastReceiver {
	final MainActivity activity;
	MessageReceiver(MainActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		String msgid = intent.getStringExtra("msgid");
		if (msgid != null) {
			EMMessage message = EMChatManager.getInstance().getMessage(msgid);
			if (message != null) {
				// Every "txt:" and every double quote is removed from the body text; for example,
				// txt:"hi" becomes hi. The time is formatted from the millisecond timestamp turned
				// into a string.
				ChatBean chatBean = new ChatBean(message.getFrom(),"","",message.getBody().toString().replace("txt:", "").replace("\"", ""),DateUtils.formatTimestamp(message.getMsgTime()+""),activity.userId);
				List<ChatBean> list = new ArrayList<ChatBean>();
				list.add(chatBean);
				// A first message from a sender stores the fresh one-element list. Later messages
				// are appended to that sender's existing list.
				if (activity.chatMap.containsKey(message.getFrom())) {
					activity.chatMap.get(message.getFrom()).add(chatBean);
				} else {
					activity.chatMap.put(message.getFrom(), list);
				}
				// The badge appears only when MainActivity.active is false, the message tab is not
				// checked and the "user_syshello" preference, which defaults to true, allows it.
				if (message != null && !MainActivity.active && !activity.messageTab.isChecked() && PreferenceHelper.getInstance(activity).getBoolean("user_syshello", true)) {
					activity.badgeImage.setVisibility(View.VISIBLE);
				}
				// Only beans whose user id differs from the logged-in id are forwarded. Being an
				// ordered broadcast, receivers run one at a time in priority order.
				if (!chatBean.getUserId().equals(activity.userId)) {
					Intent chatIntent = new Intent("receive_msg_action");
					chatIntent.putExtra("oneMsg", chatBean);
					activity.sendOrderedBroadcast(chatIntent, null);
				}
			}
		}
		
	}
}
