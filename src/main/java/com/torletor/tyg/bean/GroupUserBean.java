/*
 * Read-only group user entry filled only reflectively; sign is a string, so "1".equals(sign) tests
 * membership and also treats null as not a member.
 */
package com.torletor.tyg.bean;

import com.torletor.tyg.domain.BaseObject;

/**
 * sign "1": the user is already a member of the group.
 */
public class GroupUserBean extends BaseObject {
	private static final long serialVersionUID = 1L;

	private String sign;
	private String user_id;
	private String user_name;
	private String user_avatar;

	public String getSign() {
		return sign;
	}

	public String getUser_id() {
		return user_id;
	}

	public String getUser_name() {
		return user_name;
	}

	public String getUser_avatar() {
		return user_avatar;
	}
}
