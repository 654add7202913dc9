// Stand-in for the bullet-comment renderer DanmakuFlameMaster, under the obfuscated names the app uses (master.flame.danmaku.b.b.a.f, the bullet collection).
package master.flame.danmaku.b.b.a;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import master.flame.danmaku.b.b.c_2;
import master.flame.danmaku.b.b.k;

public class f implements k {
	private final List<c_2> items = new ArrayList<c_2>();

	public f() {
	}

	@Override
	public synchronized void add(c_2 item) {
		items.add(item);
	}

	@Override
	public synchronized int size() {
		return items.size();
	}

	@Override
	public synchronized List<c_2> getItems() {
		List<c_2> sorted = new ArrayList<c_2>(items);
		Collections.sort(sorted, new Comparator<c_2>() {
			@Override
			public int compare(c_2 x, c_2 y) {
				return Long.compare(x.time, y.time);
			}
		});
		return sorted;
	}
}
