/*
 * Carries two independent lists, groups and group members, in one BaseObject; each getter returns
 * null until its setter runs, and the setters store the caller's list itself rather than a copy.
 */
package com.torletor.tyg.bean;

import com.torletor.tyg.domain.BaseObject;

import java.util.ArrayList;

public class GroupListBean extends BaseObject {
	private static final long serialVersionUID = 1L;

	private ArrayList<GroupBean> groupList;
	private ArrayList<GroupMemberBean> groupUserList;

	public ArrayList<GroupBean> getGroupList() {
		return groupList;
	}

	public void setGroupList(ArrayList<GroupBean> groupList) {
		this.groupList = groupList;
	}

	public ArrayList<GroupMemberBean> getGroupUserList() {
		return groupUserList;
	}

	public void setGroupUserList(ArrayList<GroupMemberBean> groupUserList) {
		this.groupUserList = groupUserList;
	}
}
