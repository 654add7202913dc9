/*
 * Callback that RefreshableView invokes from startRefreshing when a refresh begins.
 */
package com.torletor.tyg.view;

/**
 * 下拉刷新的回调
 */
public interface RefreshListener {
	void onRefresh();
}
