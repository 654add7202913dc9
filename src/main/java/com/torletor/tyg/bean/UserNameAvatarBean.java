/*
 * Immutable avatar and name pair set by the only constructor, avatar first; both are strings, so a
 * swapped call still compiles.
 */
package com.torletor.tyg.bean;

import com.torletor.tyg.domain.BaseObject;

public class UserNameAvatarBean extends BaseObject {
	private static final long serialVersionUID = 1L;

	private String avatar;
	private String name;

	public UserNameAvatarBean(String avatar, String name) {
		this.avatar = avatar;
		this.name = name;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getName() {
		return name;
	}
}
