/*
 * Gson type token describing an ArrayList of ActivityNoticeBean, for decoding a JSON array. The
 * activity field is only stored.
 */
package com.torletor.app.activity;

import com.google.gson.reflect.TypeToken;
import com.torletor.tyg.bean.ActivityNoticeBean;

import java.util.ArrayList;

class ActivityNoticeTypeToken extends TypeToken<ArrayList<ActivityNoticeBean>> {

	final ActivityNoticeActivity activity;

	ActivityNoticeTypeToken(final ActivityNoticeActivity activity) {
		this.activity = activity;
	}
}
