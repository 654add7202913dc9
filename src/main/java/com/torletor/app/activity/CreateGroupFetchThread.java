/*
 * Fetches the label list on a worker thread with the stored session id and hands the raw result to
 * the activity's handler, which updates the UI on its own thread.
 */
package com.torletor.app.activity;

import com.torletor.tyg.exception.AppException;
import com.torletor.tyg.http.ApiService;

class CreateGroupFetchThread extends Thread
{
    final CreateGroupActivity activity;

    @Override
    public void run()
    {
        try
        {
            String result = ApiService.getLabel(activity.prefs.getString("sId", ""));
            // Message 0 carries the raw response string, which CreateGroupHandler parses.
            activity.handler.obtainMessage(0, result).sendToTarget();
        }
        catch(AppException e)
        {
            e.printStackTrace();
            // Message 4 makes CreateGroupHandler show the network-unavailable toast.
            activity.handler.sendEmptyMessage(4);
        }
    }

    CreateGroupFetchThread(CreateGroupActivity activity)
    {
        this.activity = activity;
    }
}
