/*
 * Describes one group manager as a name plus six boolean permission flags, for the group's icon,
 * name, slogan, activities, members and messages, each read through an is-getter and written
 * through a setter. Every flag starts false, so a newly built bean grants nothing until its
 * setters run. It implements Serializable directly instead of extending BaseObject.
 */
package com.torletor.tyg.bean;

import java.io.Serializable;

public class GroupManagerBean implements Serializable {

	/**
	 * An instance serialized under a different value fails to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -5818099248957728759L;
	
	private String managerName;
	private boolean groupIconPermission;//群头像
	private boolean groupNamePermission;//群名称
	private boolean groupSloganPermission;//群标语
	private boolean groupActivityPermission;//群活动
	private boolean groupMemberPermission;
	private boolean groupMessagePermission;
	public String getManagerName() {
		return managerName;
	}
	public void setManagerName(String managerName) {
		this.managerName = managerName;
	}
	public boolean isGroupIconPermission() {
		return groupIconPermission;
	}
	public void setGroupIconPermission(boolean groupIconPermission) {
		this.groupIconPermission = groupIconPermission;
	}
	public boolean isGroupNamePermission() {
		return groupNamePermission;
	}
	public void setGroupNamePermission(boolean groupNamePermission) {
		this.groupNamePermission = groupNamePermission;
	}
	public boolean isGroupSloganPermission() {
		return groupSloganPermission;
	}
	public void setGroupSloganPermission(boolean groupSloganPermission) {
		this.groupSloganPermission = groupSloganPermission;
	}
	public boolean isGroupActivityPermission() {
		return groupActivityPermission;
	}
	public void setGroupActivityPermission(boolean groupActivityPermission) {
		this.groupActivityPermission = groupActivityPermission;
	}
	public boolean isGroupMemberPermission() {
		return groupMemberPermission;
	}
	public void setGroupMemberPermission(boolean groupMemberPermission) {
		this.groupMemberPermission = groupMemberPermission;
	}
	public boolean isGroupMessagePermission() {
		return groupMessagePermission;
	}
	public void setGroupMessagePermission(boolean groupMessagePermission) {
		this.groupMessagePermission = groupMessagePermission;
	}
	
}
