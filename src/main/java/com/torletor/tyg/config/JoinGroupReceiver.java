/*
 * On a join-group broadcast, this checks the first tab, shows and refreshes the first list, and
 * then sends the create-group-finish action. That action makes each registered GroupListFragment
 * reload page one. It relies on GroupTabsFragment's static views already being set.
 */
package com.torletor.tyg.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class JoinGroupReceiver extends BroadcastReceiver {
	JoinGroupReceiver(GroupTabsFragment fragment) {
		this.fragment = fragment;
	}

	final GroupTabsFragment fragment;

	@Override
	public void onReceive(Context context, Intent intent) {
		GroupTabsFragment.firstTab.setChecked(true);
		GroupTabsFragment.viewFlipper.setDisplayedChild(0);
		this.fragment.firstGroupList.refresh();
		
		Intent finishIntent = new Intent(GroupListFragment.createGroupFinishAction);
		this.fragment.getActivity().sendBroadcast(finishIntent);
	}
}
