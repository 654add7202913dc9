/*
 * Handles the feedback submission result: success shows a toast and closes the screen, and failure
 * shows a long toast and leaves the screen open so it can be sent again.
 */
package com.torletor.app.activity;

import android.widget.Toast;

import com.torletor.tyg.R;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.ResponseCallback;

class FeedbackCallback implements ResponseCallback
{
    final FeedbackActivity activity;

    @Override
    public void onSuccess(BaseObject t)
    {
        Toast.makeText(activity.getApplicationContext(), R.string.feed_back_success, Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    @Override
    public void onFailure(String error)
    {
        Toast.makeText(activity.getApplicationContext(), R.string.registeractivity_sendfailure, Toast.LENGTH_LONG).show();
    }

    @Override
    public BaseObject parseResponse(String responseText)
    {
        // Only success or failure matters, so the body is not parsed.
        return new BaseObject();
    }

    FeedbackCallback(FeedbackActivity activity)
    {
        this.activity = activity;
    }
}
