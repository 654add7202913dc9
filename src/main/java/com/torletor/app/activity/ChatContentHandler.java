/*
 * Reloads ChatContentActivity's message list whenever any message arrives, asking for ten more
 * entries than it now holds (20 held gives a load of 30), then hides the footer view; the message
 * contents are ignored.
 */
package com.torletor.app.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ChatContentHandler extends Handler {
    final ChatContentActivity activity;

    ChatContentHandler(ChatContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // load ten more messages than are currently shown
        this.activity.loadMessages(this.activity.messages.size() + 10);
        this.activity.footView.setVisibility(View.GONE);
    }
}
