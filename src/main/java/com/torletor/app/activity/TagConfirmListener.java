/*
 * Confirms the tag selection in the group-creation popup, allowing at most three comma-separated
 * tags before copying them into the tag field.
 */
package com.torletor.app.activity;

import android.view.View;
import android.widget.Toast;

import com.torletor.tyg.R;

class TagConfirmListener
    implements View.OnClickListener
{
    final CreateGroupActivity activity;

    @Override
    public void onClick(View v)
    {
        // This must run first, because it rebuilds tagNames from the current selection before the
        // tags are split.
        activity.collectTags();
        String[] tags = activity.tagNames.split(",");
        // For example, "a,b,c,d" splits into 4 tags and is rejected with a toast, and the popup
        // stays open so the selection can be changed.
        if(tags.length > 3)
            Toast.makeText(activity, R.string.group_tags_only_select_three, Toast.LENGTH_SHORT).show();
        else
        {
            activity.tagEdit.setText(activity.tagNames);
            activity.tagPopup.dismiss();
        }
    }

    TagConfirmListener(CreateGroupActivity activity)
    {
        this.activity = activity;
    }
}
