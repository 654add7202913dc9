/*
 * On the create-group-finish broadcast, this clears the fragment's groups and resets it to page 1,
 * size 10, with more data allowed. It then requests the first page, the same steps
 * GroupListRefreshHandler takes.
 */
package com.torletor.tyg.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class GroupRefreshReceiver extends BroadcastReceiver {
	GroupRefreshReceiver(GroupListFragment fragment) {
		this.fragment = fragment;
	}

	final GroupListFragment fragment;

	@Override
	public void onReceive(Context context, Intent intent) {
		this.fragment.groups.clear();
		this.fragment.noMoreData = false;
		this.fragment.page = 1;
		this.fragment.pageSize = 10;
		this.fragment.requestGroupList();
	}
}
