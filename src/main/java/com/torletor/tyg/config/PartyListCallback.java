/*
 * Party-list response handler for PartyListFragment: parseResponse reads a JSON array of notices
 * into an ActivityNoticeListBean, onSuccess replaces the fragment's notices with that list sorted,
 * redraws through the adapter and ends pull-to-refresh, and onFailure only ends the refresh,
 * leaving the previous list on screen.
 */
package com.torletor.tyg.config;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.torletor.tyg.bean.ActivityNoticeBean;
import com.torletor.tyg.bean.ActivityNoticeListBean;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.ResponseCallback;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 派对列表的返回: 刷新列表并结束下拉刷新
 */
class PartyListCallback implements ResponseCallback {
	final PartyListFragment fragment;

	PartyListCallback(PartyListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public BaseObject parseResponse(String response) {
		ActivityNoticeListBean listBean = new ActivityNoticeListBean();
		ArrayList<ActivityNoticeBean> list = new GsonBuilder().create().fromJson(response,
				new TypeToken<ArrayList<ActivityNoticeBean>>() {
				}.getType());
		listBean.setNoticeList(list);
		return listBean;
	}

	@Override
	public void onSuccess(BaseObject result) {
		// Cleared before the type check, so a result of another type leaves an empty list rather
		// than stale entries.
		fragment.notices.clear();
		if (result instanceof ActivityNoticeListBean) {
			fragment.notices.addAll(((ActivityNoticeListBean) result).getNoticeList());
			// Collections.sort needs ActivityNoticeBean to be Comparable; its compareTo decides
			// the display order.
			Collections.sort(fragment.notices);
		}
		fragment.adapter.notifyDataSetChanged();
		fragment.refreshView.finishRefreshing();
	}

	@Override
	public void onFailure(String errorMsg) {
		fragment.refreshView.finishRefreshing();
	}
}
