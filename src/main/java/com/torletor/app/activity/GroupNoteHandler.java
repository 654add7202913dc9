package com.torletor.app.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;

class GroupNoteHandler extends Handler
{
    final GroupNoteActivity activity;

    @Override
    public void handleMessage(Message msg)
    {
        switch(msg.what)
        {
        case 1:
            if(activity.progressDialog != null)
                activity.progressDialog.dismiss();
            activity.sendButton.setEnabled(true);
            activity.sendBroadcast(new Intent("com.torletor.tyg.activity.TopicActivity.news"));
            Toast.makeText(activity, 2131165224, 1).show();
            // Remove the temporary image once the note has been sent
            if(!TextUtils.isEmpty(activity.imagePath))
            {
                File imageFile = new File(activity.imagePath);
                if(imageFile.exists() && activity.sending)
                {
                    imageFile.delete();
                    activity.sending = false;
                }
            }
            activity.finish();
            break;
        case 2:
            activity.sendButton.setEnabled(true);
            if(activity.progressDialog != null)
                activity.progressDialog.dismiss();
            Toast.makeText(activity, 2131165223, 1).show();
            break;
        case 4:
            Toast.makeText(activity.getApplicationContext(), 2131165244, 0).show();
            break;
        case 5:
            activity.showProgressDialog();
            break;
        default:
            break;
        }
    }

    GroupNoteHandler(GroupNoteActivity activity)
    {
        this.activity = activity;
    }
}
