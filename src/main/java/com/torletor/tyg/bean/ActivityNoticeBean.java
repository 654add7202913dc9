/*
 * Holds one notice as seven strings (id, avatar, name, abstract, date, location, number) with
 * plain accessors, and is Comparable so that lists of notices sort by party_id.
 */
package com.torletor.tyg.bean;

public class ActivityNoticeBean implements Comparable<ActivityNoticeBean>{
	private String party_id;
	private String party_avatar;
	private String party_name;
	private String party_abstract;
	private String party_date;
	private String party_location;
	private String party_number;

	public String getParty_id() {
		return party_id;
	}

	public void setParty_id(String party_id) {
		this.party_id = party_id;
	}

	public String getParty_avatar() {
		return party_avatar;
	}

	public void setParty_avatar(String party_avatar) {
		this.party_avatar = party_avatar;
	}

	public String getParty_name() {
		return party_name;
	}

	public void setParty_name(String party_name) {
		this.party_name = party_name;
	}

	public String getParty_abstract() {
		return party_abstract;
	}

	public void setParty_abstract(String party_abstract) {
		this.party_abstract = party_abstract;
	}

	public String getParty_date() {
		return party_date;
	}

	public void setParty_date(String party_date) {
		this.party_date = party_date;
	}

	public String getParty_location() {
		return party_location;
	}

	public void setParty_location(String party_location) {
		this.party_location = party_location;
	}

	public String getParty_number() {
		return party_number;
	}

	public void setParty_number(String party_number) {
		this.party_number = party_number;
	}

	@Override
	public int compareTo(ActivityNoticeBean another) {
		// Swapping the operands sorts by party_id descending, compared as text rather than as
		// numbers: ids "3", "12", "5" sort to "5", "3", "12". A null party_id on either side
		// throws NullPointerException.
		return another.party_id.compareTo(party_id);
	}
}
