// Stand-in for the bullet-comment renderer DanmakuFlameMaster, under the obfuscated names the app uses (master.flame.danmaku.b.b.k, a collection of bullets).
package master.flame.danmaku.b.b;

import java.util.List;

public interface k {

	void add(c_2 item);

	int size();

	/** The bullets in time order. */
	List<c_2> getItems();
}
