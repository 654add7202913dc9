/*
 * Toggles a post's expanded flag when its expand box is clicked, and updates the danmaku view to
 * match.
 */
package com.torletor.tyg.adapter;

import android.view.View;

class ExpandClickListener implements View.OnClickListener {
    private final int position;
    private final PostHolder holder;
    final GroupPostsAdapter adapter;

    ExpandClickListener(GroupPostsAdapter adapter, int position, PostHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Flips the entry in the adapter's shared flag list, which getView reads by the same
        // position.
        adapter.checkedStates.set(position, !adapter.checkedStates.get(position));
        if (adapter.checkedStates.get(position)) {
            // Only the selected row is rebound at once, so that getView can start its danmaku;
            // other rows show the change on their next bind.
            if (position == adapter.selectedPosition) {
                adapter.notifyDataSetChanged();
            }
        } else {
            // Collapsing hides the view directly and clears currentDanmaku if it was this view, so
            // expanding again lets getView start it anew.
            holder.danmakuView.setVisibility(View.INVISIBLE);
            if (adapter.currentDanmaku == holder.danmakuView) {
                adapter.currentDanmaku = null;
            }
        }
    }
}
