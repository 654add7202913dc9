/*
 * Applies broadcasts to TopicActivity's post list. The news action reloads everything through
 * handler message 1. The comment and shared actions first find the post at the position extra and
 * stop if it is out of range. They then raise that post's comment or relay count by one.
 */
package com.torletor.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torletor.tyg.bean.GroupPostsBean;

class TopicBroadcastReceiver extends BroadcastReceiver {

	final TopicActivity activity;

	TopicBroadcastReceiver(final TopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null) {
			return;
		}

		if ("com.torletor.tyg.activity.TopicActivity.news".equals(intent.getAction())) {
			activity.handler.sendEmptyMessage(1);
			return;
		}

		// A missing extra gives -1, so the range check drops the intent; for example, position 3
		// with 3 posts also fails.
		int position = intent.getIntExtra("position", -1);
		GroupPostsBean bean = null;
		if (position >= 0 && position < activity.postList.size()) {
			bean = activity.postList.get(position);
		}

		if (bean == null) {
			return;
		}

		if ("com.torletor.tyg.activity.TopicActivity.comment".equals(intent.getAction())) {
			int commentType = intent.getIntExtra("type", -1);			
			// Only type 0 counts as a new comment. The count is stored as a string, so "4" is
			// parsed, incremented and written back as "5".
			if (commentType == 0) {
				bean.setComment_number(String.valueOf(Integer.parseInt(bean
						.getComment_number()) + 1));
				
				final String nickName = intent.getStringExtra("nid");
				final String content = intent
						.getStringExtra("comment_content");
				final long fontColor = intent.getLongExtra("font_color",
						0L);
				// When the extras are absent, the colour falls back to 0 and the size to 18.
				final int fontSize = intent.getIntExtra("font_size",
						18);		
				activity.postAdapter.addComment(nickName, content,
						fontColor, fontSize);
			}

			return;
		}

		if ("com.torletor.tyg.activity.TopicActivity.shared".equals(intent.getAction())) {
			bean.setRelay_number(String.valueOf(Integer.parseInt(bean
					.getRelay_number()) + 1));
			activity.postAdapter.updatePost(position, bean);
			return;
		}
	}
}
