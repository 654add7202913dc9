/*
 * Receives the slogan edit broadcast, stores the new slogan in the activity and, when it isn't
 * empty, sends it to the server through updateGroupField with message code 0 so GroupManageHandler
 * shows it once saved.
 */
package com.torletor.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torletor.tyg.util2.LogUtils;

class GroupManageReceiver extends BroadcastReceiver
{
    final GroupManageActivity activity;

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Only the slogan action gets past this check, so the name action is not handled here.
        if(intent != null && !intent.getAction().equals("com.torletor.tyg.activity.GroupManageActivity.name") && intent.getAction().equals("com.torletor.tyg.activity.GroupManageActivity.slogn"))
        {
            activity.groupAbstract = intent.getStringExtra("groupslogan");
            LogUtils.error("slogn ---------- ", activity.groupAbstract + ",  ---");
            // An empty slogan is stored but never sent.
            if(!"".equals(activity.groupAbstract))
                activity.updateGroupField(GroupManageActivity.groupAbstractManageUrl + activity.sessionId, activity.groupAbstract, "groupAbstract", 0);
        }
    }

    GroupManageReceiver(GroupManageActivity activity)
    {
        this.activity = activity;
    }
}
