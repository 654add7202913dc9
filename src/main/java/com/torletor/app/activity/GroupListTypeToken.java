/*
 * Gson type token describing an ArrayList of GroupBean. The TypeGroupActivity field is only
 * stored.
 */
package com.torletor.app.activity;

import com.google.gson.reflect.TypeToken;
import com.torletor.tyg.bean.GroupBean;

import java.util.ArrayList;

class GroupListTypeToken extends  TypeToken<ArrayList<GroupBean>> {
	final TypeGroupActivity activity;
	GroupListTypeToken(final TypeGroupActivity activity) {
		this.activity = activity;
	}
}
