/*
 * Wraps a list of ActivityNoticeBean in a BaseObject so it can be returned where one is expected,
 * as by ResponseCallback.parseResponse; the list is null until set.
 */
package com.torletor.tyg.bean;

import com.torletor.tyg.domain.BaseObject;

import java.util.ArrayList;

public class ActivityNoticeListBean extends BaseObject{
	private static final long serialVersionUID = 4043665058682705756L;
	private ArrayList<ActivityNoticeBean> noticeList;

	public ArrayList<ActivityNoticeBean> getNoticeList() {
		return noticeList;
	}

	public void setNoticeList(ArrayList<ActivityNoticeBean> noticeList) {
		this.noticeList = noticeList;
	}
}
