// Stand-in for the chat SDK (Easemob, com.easemob.chat.EMConversation): the messages with one user and the count of
// those received and not yet read.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
	final String user;
	final List<EMMessage> messages = new ArrayList<EMMessage>();
	int unread;

	EMConversation(String user) {
		this.user = user;
	}

	public synchronized void addMessage(EMMessage message) {
		messages.add(message);
	}

	public synchronized void resetUnsetMsgCount() {
		unread = 0;
	}

	public synchronized int getUnreadMsgCount() {
		return unread;
	}

	synchronized void receive(EMMessage message) {
		messages.add(message);
		unread++;
	}
}
