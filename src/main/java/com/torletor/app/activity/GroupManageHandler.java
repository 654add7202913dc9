/*
 * Applies a finished group edit on the handler's thread. Message 0 is the slogan, 1 the name and 2
 * the avatar, as chosen by the messageWhat that GroupManageUpdateCallback was built with.
 */
package com.torletor.app.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.torletor.tyg.R;

class GroupManageHandler extends Handler
{
    final GroupManageActivity activity;

    @Override
    public void handleMessage(Message msg)
    {
        switch(msg.what)
        {
        case 0:
            // The value was stored in the activity before the request, and it is now copied to
            // both the view and the group model so later reads of group see the new slogan.
            String groupSlogan = activity.groupAbstract;
            activity.sloganText.setText(groupSlogan);
            activity.group.setGroup_abstract(groupSlogan);
            Toast.makeText(activity, R.string.GroupManageActivity_sogn_updata, Toast.LENGTH_LONG).show();
            break;
        case 1:
            // The name works the same way as the slogan: the view and the model are both updated
            // from the stored value.
            activity.nameText.setText(activity.groupName);
            activity.group.setGroup_name(activity.groupName);
            Toast.makeText(activity, R.string.GroupManageActivity_name_updata, Toast.LENGTH_LONG).show();
            break;
        case 2:
            // Only the view changes for the avatar, and the group model is not touched here.
            activity.avatarView.setImageDrawable(activity.avatarDrawable);
            Toast.makeText(activity, R.string.GroupManageActivity_icon_updata, Toast.LENGTH_LONG).show();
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
