/*
 * Receives the comments loaded for one post's danmaku view, gives them to that view and attaches a
 * DanmakuStartCallback, but only while the adapter still maps some post to that view.
 */
package com.torletor.tyg.adapter;

import com.torletor.tyg.danmaku.CommentCallback;

import master.flame.danmaku.a.m;
import master.flame.danmaku.b.c.a_2;

class DanmakuCommentCallback implements CommentCallback {
    private final m danmaku;
    final GroupPostsAdapter adapter;

    DanmakuCommentCallback(GroupPostsAdapter adapter, m danmaku) {
        this.adapter = adapter;
        this.danmaku = danmaku;
    }

    @Override
    public void onResult(a_2 danmakus) {
        // A view that getView or reset has dropped from danmakuMap in the meantime is left
        // untouched.
        if (adapter.danmakuMap.containsValue(danmaku)) {
            danmaku.a(danmakus);
            danmaku.setCallback(new DanmakuStartCallback(this, danmaku));
        }
    }
}
