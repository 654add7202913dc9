/*
 * Closes the tag popup without collecting the chosen tags, unlike TagConfirmListener.
 */
package com.torletor.app.activity;

import android.view.View;

class DismissClickListener
    implements View.OnClickListener
{
    final CreateGroupActivity activity;

    @Override
    public void onClick(View v)
    {
        activity.tagPopup.dismiss();
    }

    DismissClickListener(CreateGroupActivity activity)
    {
        this.activity = activity;
    }
}
