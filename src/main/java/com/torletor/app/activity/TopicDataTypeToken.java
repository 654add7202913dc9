/*
 * Gson type token for decoding a RelativeAndAuthorityBean. The callback field is only stored.
 */
package com.torletor.app.activity;

import com.google.gson.reflect.TypeToken;
import com.torletor.tyg.bean.RelativeAndAuthorityBean;

class TopicDataTypeToken extends TypeToken<RelativeAndAuthorityBean> {

	final TopicDataCallback callback;

	TopicDataTypeToken(final TopicDataCallback callback) {
		this.callback = callback;
	}
}
