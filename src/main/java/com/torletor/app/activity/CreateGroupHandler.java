/*
 * Receives CreateGroupFetchThread's messages on the handler's thread. Message 0 parses the "res"
 * field into the interest list, gives it to the tag adapter and sets up one unchecked state per
 * interest; message 4 reports a network problem.
 */
package com.torletor.app.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torletor.tyg.R;

import org.json.JSONException;
import org.json.JSONObject;

class CreateGroupHandler extends Handler
{
    final CreateGroupActivity activity;

    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        switch(msg.what)
        {
        case 0:
            try
            {
                JSONObject json = new JSONObject((String)msg.obj);
                Gson gson = new GsonBuilder().create();
                // The "res" value is itself a JSON array string, which Gson decodes with the
                // generic type from InterestListTypeToken.
                activity.interests = gson.fromJson(json.getString("res"), new InterestListTypeToken(this).getType());
                activity.tagAdapter.setInterests(activity.interests);
                for(int i = 0; i < activity.interests.size(); i++)
                {
                    // Inserting at index i appends when checked starts empty, so checked ends up
                    // the same length as interests, which CheckItemClickListener relies on by
                    // position.
                    activity.checked.add(i, false);
                    activity.tagAdapter.setCheckedStates(activity.checked);
                }

            }
            catch(JSONException e)
            {
                // A malformed response is only logged, so the list stays as it was.
                e.printStackTrace();
            }
            break;
        case 4:
            Toast.makeText(activity.getApplicationContext(), R.string.net_not_eable, Toast.LENGTH_SHORT).show();
            break;
        default:
            break;
        }
    }

    CreateGroupHandler(CreateGroupActivity activity)
    {
        this.activity = activity;
    }
}
