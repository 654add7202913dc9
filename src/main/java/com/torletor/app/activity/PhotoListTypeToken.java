/*
 * Gson TypeToken subclass that keeps the ArrayList<PhotoBean> type argument available at runtime,
 * so the photo list callback can parse a JSON array.
 */
package com.torletor.app.activity;

import com.google.gson.reflect.TypeToken;
import com.torletor.tyg.bean.PhotoBean;

import java.util.ArrayList;

class PhotoListTypeToken extends TypeToken<ArrayList<PhotoBean>> {
	final PhotoListResponseCallback outerCallback;
	PhotoListTypeToken(PhotoListResponseCallback outerCallback) {
		super();
		this.outerCallback = outerCallback;
	}
	
}
