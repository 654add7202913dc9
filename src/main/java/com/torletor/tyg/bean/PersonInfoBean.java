/*
 * Read-only user summary whose counts and switches are all strings; values arrive only
 * reflectively, so each getter returns null until filled.
 */
package com.torletor.tyg.bean;

import com.torletor.tyg.domain.BaseObject;

/**
 * chat and party are switches: "1" on, "0" off.
 */
public class PersonInfoBean extends BaseObject {
	private static final long serialVersionUID = 1L;

	private String avatar;
	private String name;
	private String support;
	private String comment;
	private String relay;
	/**
	 * Testing with "1".equals(chat) treats null or any other value as off.
	 */
	private String chat;
	private String party;

	public String getAvatar() {
		return avatar;
	}

	public String getName() {
		return name;
	}

	public String getSupport() {
		return support;
	}

	public String getComment() {
		return comment;
	}

	public String getRelay() {
		return relay;
	}

	public String getChat() {
		return chat;
	}

	public String getParty() {
		return party;
	}
}
