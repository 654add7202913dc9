// Stand-in for the bullet-comment renderer DanmakuFlameMaster, under the obfuscated names the app uses (master.flame.danmaku.b.c.a.d_2, the AcFun-style JSON parser):
// reads a JsonSource holding [{"c":"<time s>,<RGB colour>,<mode>,<size>,...","m":"<text>"}, ...]; arrays of such
// arrays are read too. A bullet without a readable "c" is skipped.
package master.flame.danmaku.b.c.a;

import org.json.JSONArray;
import org.json.JSONObject;

import master.flame.danmaku.b.b.a.f;
import master.flame.danmaku.b.b.c_2;
import master.flame.danmaku.b.b.k;
import master.flame.danmaku.b.c.a_2;

public class d_2 extends a_2 {

	public d_2() {
	}

	@Override
	protected k a() {
		k danmakus = new f();
		if (source != null && source.data() instanceof JSONArray)
			read((JSONArray) source.data(), danmakus);
		return danmakus;
	}

	private void read(JSONArray array, k danmakus) {
		for (int i = 0; i < array.length(); i++) {
			Object element = array.opt(i);
			if (element instanceof JSONArray) {
				read((JSONArray) element, danmakus);
			} else if (element instanceof JSONObject) {
				JSONObject obj = (JSONObject) element;
				String[] values = obj.optString("c").split(",");
				if (values.length < 4)
					continue;
				try {
					c_2 item = new c_2();
					item.time = (long) (Float.parseFloat(values[0].trim()) * 1000);
					item.textColor = (int) Long.parseLong(values[1].trim()) | 0xFF000000;
					item.type = Integer.parseInt(values[2].trim());
					item.textSize = Float.parseFloat(values[3].trim());
					item.text = obj.optString("m");
					danmakus.add(item);
				} catch (NumberFormatException e) {
					// not a bullet
				}
			}
		}
	}
}
