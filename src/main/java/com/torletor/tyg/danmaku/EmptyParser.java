/*
 * Subclass of a_2 whose a() returns a new f on each call.
 */
package com.torletor.tyg.danmaku;

import master.flame.danmaku.b.b.a.f;
import master.flame.danmaku.b.b.k;

class EmptyParser extends master.flame.danmaku.b.c.a_2 {

	@Override
	protected k a() {
		return new f();
	}

}
