package com.torletor.tyg.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 聊天消息视图
 */
class ChatViewHolder {
	final ChatAdapter adapter;
	ImageView avatar;//头像
	TextView nameText;//姓名
	TextView lastMsgText;//说话内容
	TextView timeText; //信息保存的时间
	/**
	 * A TextView used as a button. Its click listener is replaced on every bind.
	 */
	TextView ignoreButton;//忽略未读消息的按钮
	
	ChatViewHolder(ChatAdapter adapter) {
		this.adapter = adapter;
	}
}//end class ChatViewHolder
