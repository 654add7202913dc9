/*
 * Handles the result of posting a comment. The new comment is added to the list locally and is not
 * reloaded, the change is broadcast to listeners of the topic comment action, and the input and
 * font style are then reset.
 */
package com.torletor.app.activity;

import android.content.Intent;
import android.widget.Toast;

import com.torletor.tyg.R;
import com.torletor.tyg.bean.CommentItemBean;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.ResponseCallback;
import com.torletor.tyg.util2.DateUtils;

class CommentPostCallback implements ResponseCallback
{
    final CommentActivity activity;

    @Override
    public BaseObject parseResponse(String responseText)
    {
        // The response body isn't needed, so an empty BaseObject is returned.
        return new BaseObject();
    }

    @Override
    public void onFailure(String error)
    {
        Toast.makeText(activity, R.string.comment_fail, Toast.LENGTH_SHORT).show();
        // The button is re-enabled so the user can resubmit.
        activity.submitButton.setEnabled(true);
    }

    @Override
    public void onSuccess(BaseObject result)
    {
        String time;
        CommentItemBean newComment;
        Intent commentChanged;
        activity.submitButton.setEnabled(true);
        Toast.makeText(activity, R.string.comment_ok, Toast.LENGTH_SHORT).show();
        // The paging state is reset to the first page of 20.
        activity.page = 1;
        activity.pageSize = 20;
        activity.inputManager.hideSoftInputFromWindow(activity.commentInput.getWindowToken(), 0);
        time = DateUtils.getCurrentDateTime();
        // The comment is built from the input text and saved preferences, and the name falls back
        // to a fixed default when none is stored.
        newComment = new CommentItemBean(activity.userId, activity.prefs.getString("userName", "\u6211"), activity.prefs.getString("userID", ""), activity.prefs.getString("userAvatar", ""), activity.commentInput.getText().toString(), time, "");
        activity.comments.add(newComment);
        activity.commentAdapter.notifyDataSetChanged();
        commentChanged = new Intent();
        commentChanged.putExtra("type", 0);
        commentChanged.putExtra("position", activity.selectedPosition);
        commentChanged.putExtra("nid", activity.newsId);
        commentChanged.putExtra("comment_content", activity.commentInput.getText().toString());
        commentChanged.putExtra("font_color", activity.fontColor);
        commentChanged.putExtra("font_size", activity.fontSize);
        commentChanged.setAction("com.torletor.tyg.activity.TopicActivity.comment");
        activity.sendBroadcast(commentChanged);
        activity.commentInput.setText("");
        // The font style is reset only after it has been put into the broadcast, so listeners see
        // the style the comment was written in.
        activity.fontColor = 0L;
        activity.fontSize = 18;
    }

    CommentPostCallback(CommentActivity activity)
    {
        this.activity = activity;
    }
}
