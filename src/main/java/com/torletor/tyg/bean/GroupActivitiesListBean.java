/*
 * Wraps a list of GroupActivitiesBean in a BaseObject; getList returns the same list passed to
 * setList, or null before any call.
 */
package com.torletor.tyg.bean;

import com.torletor.tyg.domain.BaseObject;

import java.util.List;

public class GroupActivitiesListBean extends BaseObject {
	private static final long serialVersionUID = 1L;
	private  List<GroupActivitiesBean> list;

	public List<GroupActivitiesBean> getList() {
		return list;
	}

	public void setList(List<GroupActivitiesBean> list) {
		this.list = list;
	}
	
	
}
