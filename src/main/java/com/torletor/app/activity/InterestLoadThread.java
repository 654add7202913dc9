/*
 * Fetches the interest label list for the current session off the main thread and posts the raw
 * reply to the activity's handler as message 0. An API failure is reported as message 4 with the
 * connection-timeout text, and the exception itself is not logged.
 */
package com.torletor.app.activity;

import com.torletor.tyg.R;
import com.torletor.tyg.exception.AppException;
import com.torletor.tyg.http.ApiService;

/**
 * 加载兴趣线程.
 */
class InterestLoadThread extends Thread {

    /**
     * Instantiates a new interest load thread.
     *
     * @param activity the activity
     */
    InterestLoadThread(InterestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        try {
            String res = ApiService.getLabel(activity.sessionId);
            activity.uiHandler.obtainMessage(0, res).sendToTarget();
        } catch (AppException e) {
            activity.uiHandler
                    .obtainMessage(4, activity.getResources().getString(R.string.connect_timeout))
                    .sendToTarget();
        }
    }

    final InterestActivity activity;
}
