package com.torletor.tyg.danmaku;

import android.content.Context;
import android.text.TextUtils;

import com.torletor.tyg.prefs.PreferenceHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads bullet comments and caches the raw server result per comment id.
 */
public class CommentLoader {
	/**
	 * Maps a comment id to the raw server result string; CommentFetchThread stores a result here
	 * only when it is non-empty.
	 */
	static Map<String, String> cache = Collections.synchronizedMap(new HashMap<String, String>());

	/*
	 * Hands a parser with the comments of the given id to the callback.
	 * A cached result is parsed at once; otherwise it is fetched from the server on a new thread.
	 * @param callback: receives the comment parser.
	 * @param context: android system context.
	 * @param commentId: the id the comments belong to.
	 */
	public static void loadComments(CommentCallback callback,Context context,String commentId) {
		// sID comes from the "sId" preference, empty if unset; the comment id itself is sent later
		// as the "nid" post value.
		String url = "http://api.app.example:8080/demoapi.php?apiName=getCommentBullet&sID="+PreferenceHelper.getInstance(context).getString("sId","");
		// A missing key starts a fetch, and the callback then runs on that new thread instead of
		// the caller's.
		if (!cache.containsKey(commentId))
			new CommentFetchThread(commentId, context, url, callback).start();
		else {
			String result = cache.get(commentId);
			// An empty cached result yields an EmptyParser and is never parsed.
			if (TextUtils.isEmpty(result))
				callback.onResult(new EmptyParser());
			else {
				master.flame.danmaku.b.a.a_2 parser = master.flame.danmaku.b.a.a.c_2.a(
						master.flame.danmaku.b.a.a.c_2.d);
				try {
					// A failure here is only printed; the loader below is still built and handed
					// to the callback.
					parser.a(result);
				} catch (master.flame.danmaku.b.a.b_2 e) {
					e.printStackTrace();
				}
				master.flame.danmaku.b.c.c_2<?> holder = parser.a();
				master.flame.danmaku.b.c.a_2 loader = new master.flame.danmaku.b.c.a.d_2();
				loader.a(holder);
				callback.onResult(loader);
			}
		}
	}

	/*
	 * Drops the cached comments of the given id.
	 */
	public static master.flame.danmaku.b.b.c_2 evictComment(String commentId,String sourceId,long danmakuId,int flag) {
		if (cache.containsKey(commentId))
			cache.remove(commentId);
		return null;
	}

	/**
	 * After clearing, the next loadComments for any id fetches again.
	 */
	public static void clearCache() {
		cache.clear();
	}
}
