/*
 * Fetches one id's comments on a background thread. It posts the id as "nid" to the url, reads
 * "res" from the JSON reply, caches a non-empty value in CommentLoader's shared map, then parses
 * it and passes the loader to the callback. An empty value or any exception yields a FailedParser
 * instead.
 */
package com.torletor.tyg.danmaku;

import android.content.Context;
import android.text.TextUtils;

import com.torletor.tyg.util2.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

class CommentFetchThread extends Thread {
	/**
	 * Stays null unless a non-empty result was parsed.
	 */
	master.flame.danmaku.b.c.c_2<?> result;
	private final CommentCallback callback;
	private final Context context;
	private final String commentId, url;

	CommentFetchThread(String commentId, Context context, String url,
                       CommentCallback callback) {
		result = null;
		this.commentId = commentId;
		this.context = context;
		this.url = url;
		this.callback = callback;
	}

	@Override
	public void run() {
		super.run();
		List<NameValuePair> values = new ArrayList<NameValuePair>();
		values.add(new BasicNameValuePair("nid",commentId));
		try {
			JSONObject jsonObject = HttpUtils.postForJson(context, url,values);
			// getString throws if "res" is missing; the catch below prints it and hands the
			// callback a FailedParser, as for an empty result.
			String comments = jsonObject.getString("res");
			// Empty values are not cached, so the next loadComments call for this id starts a new
			// fetch.
			if (!TextUtils.isEmpty(comments)) {
				CommentLoader.cache.put(commentId, comments);
				master.flame.danmaku.b.a.a_2 parser = master.flame.danmaku.b.a.a.c_2.a(
						master.flame.danmaku.b.a.a.c_2.d);
				parser.a(comments);
				result = parser.a();
				master.flame.danmaku.b.c.a_2 loader = new master.flame.danmaku.b.c.a.d_2();
				loader.a(result);
				// The callback runs on this worker thread, not the main thread.
				callback.onResult(loader);
			} else
				callback.onResult(new FailedParser(this));
		} catch (Exception e) {
			e.printStackTrace();
			callback.onResult(new FailedParser(this));
		}
	}
}
