// Stand-in for the bullet-comment renderer DanmakuFlameMaster, under the obfuscated names the app uses (a JSON data source; stand-in internal name):
// the bullet text as a JSON array, from the loader of master.flame.danmaku.b.a.a.c_2.
package master.flame.danmaku.b.c.a;

import org.json.JSONArray;

import master.flame.danmaku.b.c.c_2;

public class JsonSource implements c_2<JSONArray> {
	private final JSONArray data;

	public JsonSource(JSONArray data) {
		this.data = data;
	}

	@Override
	public JSONArray data() {
		return data;
	}
}
