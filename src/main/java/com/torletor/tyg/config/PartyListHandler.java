/*
 * Refetches the party list for every message it handles, whatever its what code or payload.
 */
package com.torletor.tyg.config;

import android.os.Handler;
import android.os.Message;

class PartyListHandler extends Handler {
	final PartyListFragment fragment;

	PartyListHandler(PartyListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		fragment.requestPartyList();
	}
}
