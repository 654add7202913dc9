package com.torletor.tyg.config;

import android.os.Handler;
import android.os.Message;

class GroupListRefreshHandler extends Handler
{
	final GroupListFragment fragment;

	GroupListRefreshHandler(GroupListFragment paramGroupListFragment)
	{
		this.fragment = paramGroupListFragment;
	}

	@Override
	public void handleMessage(Message paramMessage)
	{
		this.fragment.groups.clear();
		this.fragment.noMoreData = false;
		this.fragment.page = 1;
		this.fragment.pageSize = 10;
		this.fragment.requestGroupList();
	}
}
