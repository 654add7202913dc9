/*
 * Holds a group's name, avatar, abstract, group_user_number and group_brisk plus a user_name, all
 * as strings behind plain accessors. As a BaseObject with a fixed serialVersionUID it can stand as
 * a response object, and it is also nested inside GroupPostsListBean.
 */
package com.torletor.tyg.bean;

import com.torletor.tyg.domain.BaseObject;

public class GroupInfoBean extends BaseObject {
	private static final long serialVersionUID = 4147662912816971416L;

	private String group_name;

	private String group_avatar;

	private String group_abstract;

	private String group_user_number;

	private String group_brisk;

	private String user_name;

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getGroup_name() {
		return group_name;
	}

	public void setGroup_name(String group_name) {
		this.group_name = group_name;
	}

	public String getGroup_avatar() {
		return group_avatar;
	}

	public void setGroup_avatar(String group_avatar) {
		this.group_avatar = group_avatar;
	}

	public String getGroup_abstract() {
		return group_abstract;
	}

	public void setGroup_abstract(String group_abstract) {
		this.group_abstract = group_abstract;
	}

	public String getGroup_user_number() {
		return group_user_number;
	}

	public void setGroup_user_number(String group_user_number) {
		this.group_user_number = group_user_number;
	}

	public String getGroup_brisk() {
		return group_brisk;
	}

	public void setGroup_brisk(String group_brisk) {
		this.group_brisk = group_brisk;
	}
	
	/**
	 * Builds one line of name = value pairs for all six fields, user_name first, for example
	 * user_name = u1, group_name = g1, and so on; null fields print as null. It does not override
	 * toString, so concatenating the bean itself does not use it.
	 */
	public String getSting() {
		return "user_name = " + user_name + ", group_name = " + group_name
				+ ", group_avatar = " + group_avatar + ", group_abstract = "
				+ group_abstract + ", group_user_number = "
				+ group_user_number + ", group_brisk = " + group_brisk ;
		
	}

}
