/*
 * Read-only party record of seven strings with getters only and no setters or constructor, so
 * values arrive only by reflective filling such as JSON parsing or deserialization; until then
 * every getter returns null.
 */
package com.torletor.tyg.bean;

import com.torletor.tyg.domain.BaseObject;

/**
 * A party's details; user_name is its organiser.
 */
public class ActivityMessageBean extends BaseObject {
	private static final long serialVersionUID = 1L;

	private String party_avatar;
	private String party_name;
	private String party_date;
	private String party_location;
	private String party_abstract;
	/**
	 * Kept as a String, so any numeric use needs parsing by the caller.
	 */
	private String party_number;
	private String user_name;

	public String getParty_avatar() {
		return party_avatar;
	}

	public String getParty_name() {
		return party_name;
	}

	public String getParty_date() {
		return party_date;
	}

	public String getParty_location() {
		return party_location;
	}

	public String getParty_abstract() {
		return party_abstract;
	}

	public String getParty_number() {
		return party_number;
	}

	public String getUser_name() {
		return user_name;
	}
}
