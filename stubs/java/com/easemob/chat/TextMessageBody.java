// Stand-in for the chat SDK (Easemob, com.easemob.chat.TextMessageBody): the body of a text message. Like the SDK's,
// its toString() is txt:"<text>".
package com.easemob.chat;

public class TextMessageBody {
	final String message;

	public TextMessageBody(String message) {
		this.message = message;
	}

	@Override
	public String toString() {
		return "txt:\"" + message + "\"";
	}
}
