/*
 * Negative-button handler for the delete-conversation dialog opened by
 * ChatListFragment.onItemLongClick; it only dismisses the dialog, so the chat and the list stay as
 * they were.
 */
package com.torletor.tyg.config;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {
    final ChatListFragment chatListFragment;

    CancelDeleteListener(ChatListFragment chatListFragment) {
        this.chatListFragment = chatListFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
