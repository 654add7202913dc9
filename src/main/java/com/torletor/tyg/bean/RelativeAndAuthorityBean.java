/*
 * Holds twelve string fields tied to a user_id, group_id and nexus_id: a hot_number, a nexus_date
 * and a nexus_sign, and six *_limit values for party, abstract, avatar, news, name and user.
 * Nothing is parsed or checked, so numbers, dates and flags all stay text. It extends BaseObject
 * and can be built empty and filled through the setters, or filled at once by the twelve-argument
 * constructor.
 */
package com.torletor.tyg.bean;

import com.torletor.tyg.domain.BaseObject;

public class RelativeAndAuthorityBean extends BaseObject {

	private static final long serialVersionUID = 1L;

	private String hot_number;
	private String group_party_limit;
	private String group_abstract_limit;
	private String group_avatar_limit;
	private String group_news_limit;
	private String nexus_date;
	private String group_name_limit;
	private String group_id;
	private String nexus_sign;
	private String user_id;
	private String nexus_id;
	private String group_user_limit;

	/**
	 * Leaves every field null until the setters run.
	 */
	public RelativeAndAuthorityBean() {
	}

	/**
	 * Parameters follow field declaration order, not meaning: hot_number first, group_user_limit
	 * last, nexus_date between the news and name limits, and group_id before nexus_sign, user_id
	 * and nexus_id. Because all twelve are strings, a swapped pair compiles without error, so
	 * check each argument against this order.
	 */
	public RelativeAndAuthorityBean(String hot_number,
			String group_party_limit, String group_abstract_limit,
			String group_avatar_limit, String group_news_limit,
			String nexus_date, String group_name_limit, String group_id,
			String nexus_sign, String user_id, String nexus_id,
			String group_user_limit) {
		// Explicit call to BaseObject's no-argument constructor, which would run anyway.
		super();
		this.hot_number = hot_number;
		this.group_party_limit = group_party_limit;
		this.group_abstract_limit = group_abstract_limit;
		this.group_avatar_limit = group_avatar_limit;
		this.group_news_limit = group_news_limit;
		this.nexus_date = nexus_date;
		this.group_name_limit = group_name_limit;
		this.group_id = group_id;
		this.nexus_sign = nexus_sign;
		this.user_id = user_id;
		this.nexus_id = nexus_id;
		this.group_user_limit = group_user_limit;
	}

	public String getHot_number() {
		return hot_number;
	}

	public void setHot_number(String hot_number) {
		this.hot_number = hot_number;
	}

	public String getGroup_party_limit() {
		return group_party_limit;
	}

	public void setGroup_party_limit(String group_party_limit) {
		this.group_party_limit = group_party_limit;
	}

	public String getGroup_abstract_limit() {
		return group_abstract_limit;
	}

	public void setGroup_abstract_limit(String group_abstract_limit) {
		this.group_abstract_limit = group_abstract_limit;
	}

	public String getGroup_avatar_limit() {
		return group_avatar_limit;
	}

	public void setGroup_avatar_limit(String group_avatar_limit) {
		this.group_avatar_limit = group_avatar_limit;
	}

	public String getGroup_news_limit() {
		return group_news_limit;
	}

	public void setGroup_news_limit(String group_news_limit) {
		this.group_news_limit = group_news_limit;
	}

	public String getNexus_date() {
		return nexus_date;
	}

	public void setNexus_date(String nexus_date) {
		this.nexus_date = nexus_date;
	}

	public String getGroup_name_limit() {
		return group_name_limit;
	}

	public void setGroup_name_limit(String group_name_limit) {
		this.group_name_limit = group_name_limit;
	}

	public String getGroup_id() {
		return group_id;
	}

	public void setGroup_id(String group_id) {
		this.group_id = group_id;
	}

	public String getNexus_sign() {
		return nexus_sign;
	}

	public void setNexus_sign(String nexus_sign) {
		this.nexus_sign = nexus_sign;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getNexus_id() {
		return nexus_id;
	}

	public void setNexus_id(String nexus_id) {
		this.nexus_id = nexus_id;
	}

	public String getGroup_user_limit() {
		return group_user_limit;
	}

	public void setGroup_user_limit(String group_user_limit) {
		this.group_user_limit = group_user_limit;
	}

}
