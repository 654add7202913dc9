/*
 * Gson type token for decoding the GroupUserBean in the user-lookup branch. The callback field is
 * only stored.
 */
package com.torletor.app.activity;

import com.google.gson.reflect.TypeToken;
import com.torletor.tyg.bean.GroupUserBean;

class AddManagerUserTypeToken extends TypeToken<GroupUserBean> {
	final AddGroupManagerCallback callback;

	AddManagerUserTypeToken(final AddGroupManagerCallback callback) {
		this.callback = callback;
	}
}
