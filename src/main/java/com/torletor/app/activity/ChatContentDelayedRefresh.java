package com.torletor.app.activity;

/**
 * Posts to activity.refreshHandler so the load runs on that handler's thread and not on the one that ran
 * this.
 */
class ChatContentDelayedRefresh implements Runnable {
    final ChatContentActivity activity;

    ChatContentDelayedRefresh(ChatContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.refreshHandler.sendEmptyMessage(1);
    }
}
