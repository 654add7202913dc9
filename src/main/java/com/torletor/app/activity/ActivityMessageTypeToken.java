/*
 * Gson type token for decoding a single ActivityMessageBean. The callback field is only stored.
 */
package com.torletor.app.activity;

import com.google.gson.reflect.TypeToken;
import com.torletor.tyg.bean.ActivityMessageBean;

class ActivityMessageTypeToken extends TypeToken<ActivityMessageBean> {
	final ActivityMessageCallback callback;

	ActivityMessageTypeToken(final ActivityMessageCallback callback) {
		this.callback = callback;
	}
}
