/*
 * Handles the reply to a post delete request started from PostClickListener. On success it removes
 * the post from the adapter's list and rebinds; on failure it shows a short toast.
 */
package com.torletor.tyg.adapter;

import android.widget.Toast;

import com.torletor.tyg.bean.GroupPostsBean;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.ResponseCallback;

class RemoveNewsCallback implements ResponseCallback {
    final GroupPostsAdapter adapter;
    int position;
    GroupPostsBean post;

    public RemoveNewsCallback(GroupPostsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        // The bean is captured now so that removal finds it through equals even if positions shift
        // before the reply arrives.
        post = adapter.posts.get(position);
    }

    @Override
    public void onSuccess(BaseObject result) {
        // If the post is already gone, remove returns false and neither the toast nor the rebind
        // happens.
        if (adapter.posts != null
                && adapter.posts.remove(post)) {
            Toast.makeText(adapter.context, "\u672c\u6761\u4fe1\u606f\u5173\u95ed\u6210\u529f",
                    Toast.LENGTH_SHORT).show();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(String error) {
        Toast.makeText(adapter.context, "\u672c\u6761\u4fe1\u606f\u5173\u95ed\u5931\u8d25",
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public BaseObject parseResponse(String result) {
        return null;
    }
}
