package com.torletor.tyg.config;

import android.os.Handler;

/**
 * The chat list's handler; nothing sends it messages.
 */
class ChatListHandler extends Handler {
	final ChatListFragment fragment;

	ChatListHandler(ChatListFragment fragment) {
		this.fragment = fragment;
	}
}
