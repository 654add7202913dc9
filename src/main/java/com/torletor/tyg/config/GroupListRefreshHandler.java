/*
 * Handles any message, whatever its what value, by clearing the fragment's groups and resetting
 * noMoreData, page and pageSize. It then requests page one again.
 */
package com.torletor.tyg.config;

import android.os.Handler;
import android.os.Message;

class GroupListRefreshHandler extends Handler
{
	final GroupListFragment fragment;

	GroupListRefreshHandler(GroupListFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg)
	{
		this.fragment.groups.clear();
		this.fragment.noMoreData = false;
		this.fragment.page = 1;
		this.fragment.pageSize = 10;
		this.fragment.requestGroupList();
	}
}
