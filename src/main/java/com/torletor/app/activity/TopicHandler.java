/*
 * Message 1 restarts TopicActivity's list from scratch: it resets the adapter, clears both lists,
 * sets paging back to page 1 with 10 items, resets state and calls loadData. Other messages are
 * ignored.
 */
package com.torletor.app.activity;

import android.os.Handler;
import android.os.Message;

class TopicHandler extends Handler {

	final TopicActivity activity;

	TopicHandler(final TopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.postAdapter.reset();
			activity.dataLoaded = false;
			if (activity.postList != null) {
				activity.postList.clear();
			}
			if (activity.itemList != null) {
				activity.itemList.clear();
			}
			activity.pageIndex = 1;
			activity.pageSize = 10;
			activity.resetState();
			activity.loadData();
			break;
		}
	}
}
