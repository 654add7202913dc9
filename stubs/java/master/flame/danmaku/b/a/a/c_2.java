// Stand-in for the bullet-comment renderer DanmakuFlameMaster, under the obfuscated names the app uses (master.flame.danmaku.b.a.a.c_2, the loader factory):
// a(d) gives a loader for AcFun-style JSON bullet text; other tags give null.
package master.flame.danmaku.b.a.a;

import master.flame.danmaku.b.a.a_2;

public class c_2 {
	/** Tag of the AcFun-style JSON loader. */
	public static String d = "acfun";

	public static a_2 a(String tag) {
		if (d.equalsIgnoreCase(tag))
			return new JsonLoader();
		return null;
	}
}
