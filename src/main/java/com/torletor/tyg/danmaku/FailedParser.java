package com.torletor.tyg.danmaku;

import master.flame.danmaku.b.b.a.f;
import master.flame.danmaku.b.b.k;

/**
 * Sent to the callback when the server returns an empty "res" value or the fetch fails.
 */
class FailedParser extends master.flame.danmaku.b.c.a_2 {

	final CommentFetchThread fetchThread;

	FailedParser(CommentFetchThread fetchThread){
		this.fetchThread = fetchThread;
	}

	@Override
	protected k a() {
		return new f();
	}

}
