/*
 * Watches comment list scrolling and asks CommentActivity for the next page when the last row
 * comes into view, using loadBlocked so that only one request runs at a time.
 */
package com.torletor.app.activity;

import android.widget.AbsListView;

class CommentScrollListener
    implements AbsListView.OnScrollListener
{
    final CommentActivity activity;

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        int lastVisibleItemPosition;
        lastVisibleItemPosition = activity.commentList.getLastVisiblePosition();
        // Load the next page once the last item becomes visible
        if(lastVisibleItemPosition + 1 == totalItemCount && totalItemCount > 0 && !activity.loadBlocked)
        {
            // The flag is set before the request starts, so the many onScroll calls that come
            // while it runs don't start duplicate loads. CommentListCallback reopens it after a
            // full page. For example, with 20 items the trigger fires when the last visible index
            // is 19.
            activity.loadBlocked = true;
            activity.loadComments();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
    }

    CommentScrollListener(CommentActivity activity)
    {
        this.activity = activity;
    }
}
