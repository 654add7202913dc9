/*
 * Saves an interest change off the main thread. It passes both the activity's current selectedIds
 * and the new id string given at construction to the label API. The reply goes to the activity
 * handler as message 1, where status "1" counts as saved. An API failure posts message 4 with the
 * connection-timeout text.
 */
package com.torletor.app.activity;

import com.torletor.tyg.R;
import com.torletor.tyg.exception.AppException;
import com.torletor.tyg.http.ApiService;

class InterestSaveThread extends Thread {

    /**
     * Instantiates a new interest save thread.
     *
     * @param activity    the activity
     * @param interestIds the interest ids
     */
    InterestSaveThread(InterestActivity activity, String interestIds) {
        this.activity = activity;
        newInterest = interestIds;
    }

    @Override
    public void run() {
        try {
            String res = ApiService.setLabel(activity.sessionId, activity.selectedIds, newInterest);
            activity.uiHandler.obtainMessage(1, res).sendToTarget();
        } catch (AppException e) {
            e.printStackTrace();
            activity.uiHandler
                    .obtainMessage(4,
                            activity.getResources().getString(R.string.connect_timeout)).sendToTarget();
        }
    }

    /**
     * The activity.
     */
    final InterestActivity activity;

    /**
     * 将要保存的兴趣列表ID
     */
    private final String newInterest;
}
