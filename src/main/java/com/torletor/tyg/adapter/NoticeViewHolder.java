/*
 * Caches the arrow, avatar and five text views of one notice row, along with the CommentAdapter
 * that created it.
 */
package com.torletor.tyg.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class NoticeViewHolder {
	ImageView arrowView;
	ImageView avatarView;
	TextView nameView;
	TextView timeView;
	TextView contentView;
	TextView dateView;
	TextView addressView;
	
	final CommentAdapter parent;

	NoticeViewHolder(CommentAdapter parent) {
		this.parent = parent;
	}
}
