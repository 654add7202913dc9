/*
 * Removes one chat from the say-hello activity's list when an IGNORE_NEW_MESSAGE broadcast
 * arrives, using the position carried in the intent.
 */
package com.torletor.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class IgnoreMessageReceiver extends BroadcastReceiver {
	
	final SayHelloActivity activity;
	IgnoreMessageReceiver(SayHelloActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if ("IGNORE_NEW_MESSAGE".equals(intent.getAction())) {
			// If the "IgnorePos" extra is absent, the default of -1 is passed on to removeChatAt
			// unchanged.
			int ignorePos = intent.getIntExtra("IgnorePos", -1);
			activity.removeChatAt(ignorePos);
		}
	}
}
