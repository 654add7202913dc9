/*
 * Gson type token describing an ArrayList of GroupPostsBean for TopicActivity. The activity field
 * is only stored.
 */
package com.torletor.app.activity;

import com.google.gson.reflect.TypeToken;
import com.torletor.tyg.bean.GroupPostsBean;

import java.util.ArrayList;

class GroupPostsListTypeToken extends TypeToken<ArrayList<GroupPostsBean>> {

	final TopicActivity activity;

	GroupPostsListTypeToken(final TopicActivity activity) {
		this.activity = activity;
	}
}
