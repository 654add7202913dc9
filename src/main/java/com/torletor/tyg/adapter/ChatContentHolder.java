/*
 * Holds the views of one chat message row, looked up once when the row is inflated and kept in its
 * tag for reuse by ChatContentAdapter.
 */
package com.torletor.tyg.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ChatContentHolder {
	ImageView avatar;
	TextView contentView;
	TextView timeView;
	TextView extraView;
	
	final ChatContentAdapter adapter;

	ChatContentHolder(ChatContentAdapter adapter) {
		this.adapter = adapter;
	}
}
