/*
 * On each broadcast, looks up the announced message by id in the Easemob EMChatManager, turns its
 * body into plain text, and builds a ChatContentBean stamped with the formatted message time and
 * the open chat's friend and user details. The message is saved and shown only if its sender
 * equals the activity's friendId, after which that conversation's unread count is reset; messages
 * from anyone else are not shown here.
 */
package com.torletor.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.torletor.tyg.bean.ChatBean;
import com.torletor.tyg.bean.ChatContentBean;
import com.torletor.tyg.util2.DateUtils;

public class ChatMessageReceiver extends BroadcastReceiver {
    final ChatContentActivity activity;

    public ChatMessageReceiver(ChatContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String msgId = intent.getStringExtra("msgid");
        String from = intent.getStringExtra("from");
        intent.getIntExtra("type", 0);
        intent.getStringExtra("body");
        EMMessage message = EMChatManager.getInstance().getMessage(msgId);
        String content;
        content = message.getBody().toString();
        // Strips every "txt:" and every double quote, so a body printed as txt:"see you" becomes
        // see you.
        content = content.replace("txt:", "").replace("\"", "");
        ChatContentBean contentBean = new ChatContentBean(this.activity.friendName, DateUtils.formatTimestamp("" + message.getMsgTime()), this.activity.friendId, content, "0", this.activity.friendIcon, this.activity.userId);
        if (from.equals(this.activity.friendId)) {
            ChatBean chatBean = new ChatBean(this.activity.friendId, this.activity.friendIcon, this.activity.friendName, content, DateUtils.formatTimestamp("" + message.getMsgTime()), this.activity.userId);
            this.activity.saveAndAppendMessage(contentBean, chatBean);
            // 设置消息为已读
            EMChatManager.getInstance().getConversation(this.activity.friendId).resetUnsetMsgCount();
        }
    }
}
