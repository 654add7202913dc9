package com.torletor.app.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class GroupManageHandler extends Handler
{
    final GroupManageActivity activity;

    @Override
    public void handleMessage(Message msg)
    {
        switch(msg.what)
        {
        case 0:
            String groupSlogan = activity.groupAbstract;
            activity.sloganText.setText(groupSlogan);
            activity.group.setGroup_abstract(groupSlogan);
            Toast.makeText(activity, 2131165268, 1).show();
            break;
        case 1:
            activity.nameText.setText(activity.groupName);
            activity.group.setGroup_name(activity.groupName);
            Toast.makeText(activity, 2131165270, 1).show();
            break;
        case 2:
            activity.avatarView.setImageDrawable(activity.avatarDrawable);
            Toast.makeText(activity, 2131165269, 1).show();
            break;
        default:
            break;
        }
    }

    GroupManageHandler(GroupManageActivity activity)
    {
        this.activity = activity;
    }
}
