// Stand-in for the chat SDK (Easemob, com.easemob.chat.EMMessage): one chat message (text only), sent or received.
package com.easemob.chat;

import java.util.UUID;

public class EMMessage {
	public enum Type {
		TXT
	}

	final Type type;
	String msgId;
	String from;
	String to;
	TextMessageBody body;
	long msgTime;

	EMMessage(Type type) {
		this.type = type;
	}

	/** A new message from the logged-in user, with a fresh id and the current time. */
	public static EMMessage createSendMessage(Type type) {
		EMMessage message = new EMMessage(type);
		message.msgId = UUID.randomUUID().toString();
		message.from = EMChatManager.getInstance().currentUser;
		message.msgTime = System.currentTimeMillis();
		return message;
	}

	public void addBody(TextMessageBody body) {
		this.body = body;
	}

	public void setReceipt(String to) {
		this.to = to;
	}

	public String getFrom() {
		return from;
	}

	public TextMessageBody getBody() {
		return body;
	}

	public long getMsgTime() {
		return msgTime;
	}
}
