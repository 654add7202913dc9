package com.torletor.tyg.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class JoinGroupReceiver extends BroadcastReceiver {
	JoinGroupReceiver(GroupTabsFragment paramGroupTabsFragment) {
		this.fragment = paramGroupTabsFragment;
	}

	final GroupTabsFragment fragment;

	@Override
	public void onReceive(Context paramContext, Intent paramIntent) {
		GroupTabsFragment.firstTab.setChecked(true);
		GroupTabsFragment.viewFlipper.setDisplayedChild(0);
		this.fragment.firstGroupList.refresh();
		
		Intent localIntent = new Intent(GroupListFragment.createGroupFinishAction);
		this.fragment.getActivity().sendBroadcast(localIntent);
	}
}
