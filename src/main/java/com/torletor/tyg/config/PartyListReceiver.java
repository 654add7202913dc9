/*
 * Refetches the fragment's party list on every broadcast received; the intent is ignored, so the
 * filter used when registering decides what triggers it.
 */
package com.torletor.tyg.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PartyListReceiver extends BroadcastReceiver {
	final PartyListFragment fragment;

	PartyListReceiver(PartyListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		fragment.requestPartyList();
	}
}
