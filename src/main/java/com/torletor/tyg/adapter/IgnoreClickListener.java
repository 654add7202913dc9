/*
 * Sends a broadcast with action IGNORE_NEW_MESSAGE that carries the chat row position under
 * IgnorePos, for a receiver elsewhere to act on.
 */
package com.torletor.tyg.adapter;

import android.content.Intent;
import android.view.View;

/**
 * 给忽略按钮添加事件
 */
class IgnoreClickListener implements View.OnClickListener {
	final ChatAdapter adapter;
	private final int position;
	
	IgnoreClickListener(ChatAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent("IGNORE_NEW_MESSAGE");
		// The position is fixed when ChatAdapter binds the row.
		intent.putExtra("IgnorePos", position);
		adapter.context.sendBroadcast(intent);
	}
}//end class IgnoreClickListener implements OnClickListener
