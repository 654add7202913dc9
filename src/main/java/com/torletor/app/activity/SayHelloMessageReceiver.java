/*
 * Handles an ACTION_SAY_HELLO broadcast by recording the sender as a hello friend. A
 * ChatContentBean is appended to the shared pendingChatBean list, and the friend row is inserted
 * or updated through chatDao. For any broadcast, the friend list is then reloaded for the current
 * user and handed to the adapter.
 */
package com.torletor.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torletor.tyg.bean.ChatBean;
import com.torletor.tyg.bean.ChatContentBean;

class SayHelloMessageReceiver extends BroadcastReceiver {

	final SayHelloActivity activity;
	SayHelloMessageReceiver(SayHelloActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		if ("ACTION_SAY_HELLO".equals(intent.getAction())) {
			ChatBean bean = (ChatBean) intent.getSerializableExtra("newMsg");
			boolean exists = activity.chatDao.existsHelloFriend(bean.getUserId(),activity.userId);
            ChatContentBean  cb = new ChatContentBean(bean.getName(),bean.getLastTime(),bean.getUserId(),bean.getLastMsg(),"0",bean.getImgUrl(),activity.userId);
            // pendingChatBean is static, so this list is shared by every SayHelloActivity
            // instance.
            SayHelloActivity.pendingChatBean.getList().add(cb);
            if (!exists) {
            	activity.chatDao.insertHelloFriend(bean);
            }else {
            	activity.chatDao.updateHelloFriend(bean);
            }
		}
		// This reload sits outside the action check and runs for every broadcast this receiver
		// gets.
		activity.chatList = activity.chatDao.queryHelloFriends(activity.userId);
        activity.adapter.setChats(activity.chatList);
	}

}
