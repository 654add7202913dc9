/*
 * Loads comments one page at a time for CommentActivity: parseResponse turns the JSON array into a
 * CommentItemListBean, onSuccess appends it and advances the page, and both outcomes hide the
 * loading view and decide whether CommentScrollListener may ask for another page through the
 * shared loadBlocked flag.
 */
package com.torletor.app.activity;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torletor.tyg.bean.CommentItemBean;
import com.torletor.tyg.bean.CommentItemListBean;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.ResponseCallback;

import java.lang.reflect.Type;
import java.util.List;

class CommentListCallback implements ResponseCallback
{
    final CommentActivity activity;

    @Override
    public void onSuccess(BaseObject result)
    {
        activity.loadingLayout.setVisibility(View.GONE);
        CommentItemListBean data = (CommentItemListBean)result;
        activity.comments.addAll(data.getList());
        activity.commentAdapter.notifyDataSetChanged();
        // The page advances on every success, including a short final page.
        activity.page = activity.page + 1;
        // Only a full page of 20 or more clears the block. For example, 20 items leave loading
        // open, while 12 items leave loadBlocked as the scroll listener set it (true), so
        // scrolling stops asking for more.
        if(data.getList().size() >= 20)
            activity.loadBlocked = false;
    }

    @Override
    public void onFailure(String error)
    {
        activity.loadingLayout.setVisibility(View.GONE);
        // Error code "2" stops further paging; for other errors the flag stays as the caller left
        // it.
        if(error.equals("2"))
            activity.loadBlocked = true;
    }

    @Override
    public BaseObject parseResponse(String responseText)
    {
        CommentItemListBean data = new CommentItemListBean();
        GsonBuilder gsonb = new GsonBuilder();
        Gson gson = gsonb.create();
        Type type = new CommentListTypeToken(this).getType();
        List<CommentItemBean> comments = gson.fromJson(responseText, type);
        data.setList(comments);
        return data;
    }

    CommentListCallback(CommentActivity activity)
    {
        this.activity = activity;
    }
}
