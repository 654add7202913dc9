/*
 * Read-only member id and avatar; with no setters or constructor, values come only from reflective
 * filling.
 */
package com.torletor.tyg.bean;

import com.torletor.tyg.domain.BaseObject;

public class GroupMemberBean extends BaseObject {
	private static final long serialVersionUID = 1L;

	private String user_id;
	private String user_avatar;

	public String getUser_id() {
		return user_id;
	}

	public String getUser_avatar() {
		return user_avatar;
	}
}
