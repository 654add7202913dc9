/*
 * Holds a conversation row's avatar, name, last message, time and unread badge views, cached in
 * the row tag by ChatListAdapter.
 */
package com.torletor.tyg.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ChatHolder{
	ImageView avatar;
	TextView nameView;
	TextView lastMessageView;
	TextView timeView;
	TextView unreadView;

	final ChatListAdapter adapter;
	ChatHolder(ChatListAdapter adapter){
		this.adapter = adapter;
	}
}
