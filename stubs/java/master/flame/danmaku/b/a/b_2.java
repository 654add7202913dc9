// Stand-in for the bullet-comment renderer DanmakuFlameMaster, under the obfuscated names the app uses (master.flame.danmaku.b.a.b_2, the loader's "illegal data" exception).
package master.flame.danmaku.b.a;

public class b_2 extends Exception {

	public b_2(Throwable cause) {
		super(cause);
	}
}
