// Stand-in for the bullet-comment renderer DanmakuFlameMaster, under the obfuscated names the app uses (master.flame.danmaku.a.j, the view's callback):
// a() is called once the view has its bullets ready; a(e_2) would report the play clock, which the stand-in never does.
package master.flame.danmaku.a;

public interface j {

	void a();

	void a(master.flame.danmaku.b.b.e_2 timer);
}
