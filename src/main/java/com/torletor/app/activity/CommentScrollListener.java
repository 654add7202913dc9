package com.torletor.app.activity;

import android.widget.AbsListView;

class CommentScrollListener
    implements AbsListView.OnScrollListener
{
    final CommentActivity activity;

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        int lastVisableItemPosition;
        lastVisableItemPosition = activity.commentList.getLastVisiblePosition();
        // Load the next page once the last item becomes visible
        if(lastVisableItemPosition + 1 == totalItemCount && totalItemCount > 0 && !activity.hasSelection)
        {
            activity.hasSelection = true;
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
