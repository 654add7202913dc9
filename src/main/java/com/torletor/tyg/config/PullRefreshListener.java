/*
 * Turns a pull-to-refresh gesture into an empty message 1 on the fragment's handler. The handler
 * then resets paging and reloads the first page.
 */
package com.torletor.tyg.config;

import com.torletor.tyg.util2.LogUtils;
import com.torletor.tyg.view.RefreshListener;

class PullRefreshListener implements RefreshListener {
	PullRefreshListener(GroupListFragment fragment) {
		this.fragment = fragment;
	}

	final GroupListFragment fragment;

	@Override
	public void onRefresh() {
		LogUtils.info("下拉", "****************");
		this.fragment.handler.sendEmptyMessage(1);
	}
}
