// Stand-in for the bullet-comment renderer DanmakuFlameMaster, under the obfuscated names the app uses (master.flame.danmaku.b.c.c_2, a data source a parser reads).
package master.flame.danmaku.b.c;

public interface c_2<T> {

	T data();
}
