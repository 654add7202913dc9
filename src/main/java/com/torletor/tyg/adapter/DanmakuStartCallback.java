/*
 * Reacts to a danmaku view's callback. The no-argument a() calls d() on the view and makes it the
 * adapter's currentDanmaku, and it does so only while danmakuMap still holds the view.
 */
package com.torletor.tyg.adapter;

import com.torletor.tyg.util2.LogUtils;

import master.flame.danmaku.a.j;
import master.flame.danmaku.a.m;
import master.flame.danmaku.b.b.e_2;

class DanmakuStartCallback implements j {
    private final m danmaku;
    final DanmakuCommentCallback parent;

    DanmakuStartCallback(DanmakuCommentCallback parent, m danmaku) {
        this.parent = parent;
        this.danmaku = danmaku;
    }

    /**
     * Left empty; only the no-argument callback changes adapter state.
     */
    @Override
    public void a(e_2 item) {

    }

    @Override
    public void a() {
        LogUtils.info("dev", "dev updatePlay start danmuview="
                + danmaku);
        // The currentDanmaku check keeps a repeated callback for the same view from calling d()
        // again.
        if (parent.adapter.danmakuMap.containsValue(danmaku)
                && parent.adapter.currentDanmaku != danmaku) {
            danmaku.d();
            parent.adapter.currentDanmaku = danmaku;
        }
    }
}
