// Stand-in for the bullet-comment renderer DanmakuFlameMaster, under the obfuscated names the app uses (master.flame.danmaku.b.b.c_2, one bullet).
package master.flame.danmaku.b.b;

public class c_2 {
	/** Time in the play, ms. */
	public long time;
	public String text;
	/** ARGB. */
	public int textColor;
	public float textSize;
	public int type;
}
