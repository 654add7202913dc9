/*
 * Gson type token for decoding a single PersonDocumentBean. The UserSettingActivity field is only
 * stored.
 */
package com.torletor.app.activity;

import com.google.gson.reflect.TypeToken;
import com.torletor.tyg.bean.PersonDocumentBean;

class PersonDocumentTypeToken extends TypeToken<PersonDocumentBean> {
	final UserSettingActivity activity;

	PersonDocumentTypeToken(final UserSettingActivity activity) {
		this.activity = activity;
	}
}
