/*
 * Gson type token that ActivityLocationCallback uses to decode a CreateActivityBean. The callback
 * field is only stored.
 */
package com.torletor.app.activity;

import com.google.gson.reflect.TypeToken;
import com.torletor.tyg.bean.CreateActivityBean;

class CreateActivityTypeToken extends TypeToken<CreateActivityBean> {
	final ActivityLocationCallback callback;

	CreateActivityTypeToken(final ActivityLocationCallback callback) {
		this.callback = callback;
	}
}
