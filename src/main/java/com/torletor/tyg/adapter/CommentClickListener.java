/*
 * Handles clicks in comment rows, with two constructors for two uses. One is built with a user id
 * and, on the avatar, opens UserInfoActivity. The other is built with a comment and, on
 * message_go, opens a chat with the commenter. Each instance only has the field its constructor
 * set, so the other branch exits without doing anything.
 */
package com.torletor.tyg.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.torletor.tyg.R;
import com.torletor.app.activity.ChatContentActivity;
import com.torletor.app.activity.UserInfoActivity;
import com.torletor.tyg.bean.ChatBean;
import com.torletor.tyg.bean.CommentItemBean;
import com.torletor.tyg.config.ChatListFragment;
import com.torletor.tyg.util2.DateUtils;

class CommentClickListener implements View.OnClickListener {

	private String userId;
	private CommentItemBean comment;
	
	final CommentAdapter parent;

	public CommentClickListener(CommentAdapter adapter, CommentItemBean commentBean) {
		this.parent = adapter;
		this.comment = commentBean;
	}

	public CommentClickListener(CommentAdapter adapter, String userId) {
		this.parent = adapter;
		this.userId = userId;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.feed_avatar:
			// A null or empty id, as in an instance built from a comment, ignores the click.
			if (TextUtils.isEmpty(this.userId))
				break;
			Intent cmtIntent = new Intent(this.parent.context,
					UserInfoActivity.class);
			cmtIntent.putExtra("user_id", this.userId);
			this.parent.context.startActivity(cmtIntent);
			break;
		case R.id.message_go:
			// Null when the instance was built with the user-id constructor.
			if (this.comment == null)
				break;
			// make sure a chat entry exists before opening the conversation
			if (!this.parent.dataCache.existsChat(this.comment.getUser_id(),
					this.parent.currentUserId))
				this.parent.dataCache.insertChat(new ChatBean(comment.getUser_id(),
						comment.getUser_avatar(), comment.getUser_name(), "",
						DateUtils.getCurrentDateTime(),
						this.parent.currentUserId));

			// Passes the commenter's name, id and avatar, plus whatever
			// ChatListFragment.chatContentBean holds at click time.
			Intent conIntent = new Intent(this.parent.context,
					ChatContentActivity.class);
			conIntent.putExtra("friendName", comment.getUser_name());
			conIntent.putExtra("friendId", comment.getUser_id());
			conIntent.putExtra("friendIcon", comment.getUser_avatar());
			conIntent.putExtra("intentBean", ChatListFragment.chatContentBean);
			this.parent.context.startActivity(conIntent);
			break;
		}
	}
}
