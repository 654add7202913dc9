/*
 * A pull-to-refresh posts message 1 to the activity's handler, which clears and reloads the topic
 * list.
 */
package com.torletor.app.activity;

import com.torletor.tyg.view.RefreshListener;

class TopicRefreshListener implements RefreshListener {

	final TopicActivity activity;

	TopicRefreshListener(final TopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.handler.sendEmptyMessage(1);
	}
}
