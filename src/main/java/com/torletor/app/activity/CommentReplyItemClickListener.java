/*
 * Puts the comment input into reply mode when a comment row is tapped. The hint names that
 * comment's author, and replyUserId takes the author's id, which CommentClickListener later sends
 * as atUserId. The keyboard is then forced open. The list position indexes activity.comments
 * directly, so the rows must match that list one for one.
 */
package com.torletor.app.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.torletor.tyg.R;
import com.torletor.tyg.bean.CommentItemBean;

class CommentReplyItemClickListener implements AdapterView.OnItemClickListener {
    final CommentActivity activity;

    CommentReplyItemClickListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // reply to the author of the tapped comment
        CommentItemBean bean = this.activity.comments.get(position);
        this.activity.commentInput.setHint(this.activity.getResources()
                .getString(R.string.hint_reply_to) + bean.getUser_name());
        this.activity.replyUserId = bean.getUser_id();
        this.activity.inputManager.showSoftInput(this.activity.commentInput,
                InputMethodManager.SHOW_FORCED);
    }
}
