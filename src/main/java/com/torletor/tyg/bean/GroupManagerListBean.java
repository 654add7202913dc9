/*
 * Carries two separate manager lists in one BaseObject, list of GroupManagerBean and list2 of
 * GroupManager; neither is built from the other, and each getter returns whatever was last set, or
 * null.
 */
package com.torletor.tyg.bean;

import com.torletor.tyg.domain.BaseObject;

import java.util.List;

public class GroupManagerListBean extends BaseObject {

	private static final long serialVersionUID = 6480075311340962096L;
	
	private List<GroupManagerBean> list;
	private List<GroupManager> list2;
	
	public List<GroupManagerBean> getList() {
		return list;
	}
	public void setList(List<GroupManagerBean> list) {
		this.list = list;
	}
	public List<GroupManager> getList2() {
		return list2;
	}
	public void setList2(List<GroupManager> list2) {
		this.list2 = list2;
	}
	
}
