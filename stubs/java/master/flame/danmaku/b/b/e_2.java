// Stand-in for the bullet-comment renderer DanmakuFlameMaster, under the obfuscated names the app uses (master.flame.danmaku.b.b.e_2, the play clock):
// passed to j.a(e_2); the stand-in never plays, so it never runs.
package master.flame.danmaku.b.b;

public class e_2 {
}
