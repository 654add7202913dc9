package com.torletor.tyg.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class GroupRefreshReceiver extends BroadcastReceiver {
	GroupRefreshReceiver(GroupListFragment paramGroupListFragment) {
		this.fragment = paramGroupListFragment;
	}

	final GroupListFragment fragment;

	@Override
	public void onReceive(Context paramContext, Intent paramIntent) {
		this.fragment.groups.clear();
		this.fragment.noMoreData = false;
		this.fragment.page = 1;
		this.fragment.pageSize = 10;
		this.fragment.requestGroupList();
	}
}
