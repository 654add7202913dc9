// Stand-in for the bullet-comment renderer DanmakuFlameMaster, under the obfuscated names the app uses (the JSON loader; stand-in internal name):
// a(String) parses the bullet text as a JSON array (b_2 if it is not one).
package master.flame.danmaku.b.a.a;

import org.json.JSONArray;
import org.json.JSONException;

import master.flame.danmaku.b.a.a_2;
import master.flame.danmaku.b.a.b_2;
import master.flame.danmaku.b.c.a.JsonSource;
import master.flame.danmaku.b.c.c_2;

public class JsonLoader implements a_2 {
	private JsonSource source;

	@Override
	public void a(String data) throws b_2 {
		try {
			source = new JsonSource(new JSONArray(data));
		} catch (JSONException e) {
			throw new b_2(e);
		}
	}

	@Override
	public c_2<?> a() {
		return source;
	}
}
