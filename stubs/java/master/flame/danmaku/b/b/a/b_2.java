// Stand-in for the bullet-comment renderer DanmakuFlameMaster, under the obfuscated names the app uses (master.flame.danmaku.b.b.a.b_2, the global display settings):
// kept, not used, since nothing is drawn.
package master.flame.danmaku.b.b.a;

public class b_2 {
	/** The default settings. */
	public static final b_2 a = new b_2();

	public int style;
	public float value;

	/** Sets the text style (2 = stroke) and its value (stroke width). */
	public b_2 a(int style, float value) {
		this.style = style;
		this.value = value;
		return this;
	}
}
