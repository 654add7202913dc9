/*
 * Reacts to the stages of sending a group note on the handler's thread. Message 1 is a successful
 * send, which notifies listeners of the topic news action, cleans up and closes the screen; 2 is a
 * failure that allows a retry; 4 is a timeout; and 5 shows the progress dialog.
 */
package com.torletor.app.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.torletor.tyg.R;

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
            // The dialog may never have been shown, so it is only dismissed when present.
            if(activity.progressDialog != null)
                activity.progressDialog.dismiss();
            activity.sendButton.setEnabled(true);
            activity.sendBroadcast(new Intent("com.torletor.tyg.activity.TopicActivity.news"));
            Toast.makeText(activity, R.string.push_sueess, Toast.LENGTH_LONG).show();
            // Remove the temporary image once the note has been sent
            if(!TextUtils.isEmpty(activity.imagePath))
            {
                File imageFile = new File(activity.imagePath);
                // The file is deleted only while sending is true, and sending is then cleared, so
                // a second success message won't try to delete it again.
                if(imageFile.exists() && activity.sending)
                {
                    imageFile.delete();
                    activity.sending = false;
                }
            }
            // The screen closes only after the broadcast and the cleanup.
            activity.finish();
            break;
        case 2:
            // After a failure the button comes back on so the user can try again, and the screen
            // stays open.
            activity.sendButton.setEnabled(true);
            if(activity.progressDialog != null)
                activity.progressDialog.dismiss();
            Toast.makeText(activity, R.string.push_fail, Toast.LENGTH_LONG).show();
            break;
        case 4:
            // A timeout leaves the button and the dialog as they are.
            Toast.makeText(activity.getApplicationContext(), R.string.connect_timeout, Toast.LENGTH_SHORT).show();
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
