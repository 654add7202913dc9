/*
 * Positive-button handler for the delete-conversation dialog: it deletes the chosen chat and its
 * stored messages for the current user, then removes the row at the captured position from the
 * adapter.
 */
package com.torletor.tyg.config;

import android.content.DialogInterface;

import com.torletor.tyg.bean.ChatBean;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final ChatListFragment fragment;
    private final ChatBean bean;
    private final int position;

    DeleteConfirmListener(ChatListFragment fragment, ChatBean bean, int position) {
        this.fragment = fragment;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The non-short-circuit | runs both deletions even when the first returns true; the row is
        // removed if either one reports success.
        if (fragment.chatDao.deleteChats(bean.getUserId(), fragment.userId) |
                fragment.chatDao.deleteChatContents(bean .getUserId(), fragment.userId)) {
            fragment.adapter.removeChat(position);
        }
    }
}
