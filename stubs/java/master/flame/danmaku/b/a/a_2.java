// Stand-in for the bullet-comment renderer DanmakuFlameMaster, under the obfuscated names the app uses (master.flame.danmaku.b.a.a_2, a loader):
// a(String) takes the bullet data, a() gives it as a data source for a parser.
package master.flame.danmaku.b.a;

import master.flame.danmaku.b.c.c_2;

public interface a_2 {

	void a(String data) throws b_2;

	c_2<?> a();
}
