/*
 * Caches every view of one post row. GroupPostsAdapter.getView builds it once per inflated row and
 * keeps it in the row's tag. The row's listeners receive it so they can change the same row later,
 * for example by hiding danmakuView or animating supportCountView.
 */
package com.torletor.tyg.adapter;

import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import master.flame.danmaku.a.m;

class PostHolder {
    RelativeLayout rootLayout;
    TextView nameView;
    TextView supportCountView;
    ImageView avatar;
    CheckBox supportBox;
    ImageView picture;
    TextView contentView;
    TextView commentCountView;
    TextView relayCountView;
    LinearLayout shareLayout;
    LinearLayout commentLayout;
    ImageView chatButton;
    RatingBar ratingBar;
    ImageView deleteButton;
    FrameLayout danmakuContainer;
    CheckBox expandBox;
    /**
     * Compared by identity with the adapter's currentDanmaku, and stored as a value in danmakuMap.
     */
    m danmakuView;
    final GroupPostsAdapter adapter;

    PostHolder(GroupPostsAdapter adapter) {
        this.adapter = adapter;
    }
}
