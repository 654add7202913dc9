/*
 * Passes every change of a row's support box, whether checked or unchecked, to
 * GroupPostsAdapter.supportPost with the holder, post and position captured at bind time.
 * supportPost then checks the post's support id to choose between a toast and a request.
 */
package com.torletor.tyg.adapter;

import android.widget.CompoundButton;

import com.torletor.tyg.bean.GroupPostsBean;

class SupportCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final PostHolder holder;
    private final GroupPostsBean model;
    private final int position;
    final GroupPostsAdapter adapter;

    SupportCheckedListener(GroupPostsAdapter adapter, PostHolder holder, GroupPostsBean model, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        adapter.supportPost(holder, model, position);
    }
}
