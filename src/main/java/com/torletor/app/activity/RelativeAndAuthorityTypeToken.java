/*
 * Gson TypeToken subclass that gives PermissionResponseCallback the RelativeAndAuthorityBean type.
 * The stored callback is not read here.
 */
package com.torletor.app.activity;

import com.google.gson.reflect.TypeToken;
import com.torletor.tyg.bean.RelativeAndAuthorityBean;

class RelativeAndAuthorityTypeToken extends TypeToken<RelativeAndAuthorityBean> {

	final PermissionResponseCallback outerCallback;
	RelativeAndAuthorityTypeToken(PermissionResponseCallback outerCallback) {
		super();
		this.outerCallback = outerCallback;
	}
}
