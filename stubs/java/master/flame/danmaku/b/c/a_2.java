// Stand-in for the bullet-comment renderer DanmakuFlameMaster, under the obfuscated names the app uses (master.flame.danmaku.b.c.a_2, the parser base):
// a(source) takes the data source, the subclass's a() parses it into bullets, getDanmakus() parses once and keeps them.
package master.flame.danmaku.b.c;

import master.flame.danmaku.b.b.k;

public abstract class a_2 {
	protected c_2<?> source;
	private k danmakus;

	public a_2() {
	}

	public a_2 a(c_2<?> source) {
		this.source = source;
		return this;
	}

	protected abstract k a();

	public synchronized k getDanmakus() {
		if (danmakus == null)
			danmakus = a();
		return danmakus;
	}
}
