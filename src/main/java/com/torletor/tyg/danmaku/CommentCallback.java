package com.torletor.tyg.danmaku;

/**
 * Implementations may be called on a background thread when a fetch runs.
 */
public interface CommentCallback {
	/**
	 * Called by loadComments() once the comments are ready.
	 * @param parser: the parser with comment list.
	 */
	void onResult(master.flame.danmaku.b.c.a_2 parser);
}
