/*
 * One group post: identity and content fields are read-only, while the three counts and support_id
 * have setters so they can be updated in place without rebuilding the object.
 */
package com.torletor.tyg.bean;

import com.torletor.tyg.domain.BaseObject;

/**
 * The three counts are numeric strings; support_id is null when I have not liked the post.
 */
public class GroupPostsBean extends BaseObject {
	private static final long serialVersionUID = 1L;

	private String news_id;
	private String user_id;
	private String user_name;
	private String user_avatar;
	private String news_content;
	private String news_picture;
	/**
	 * To add one to a count, parse it, add and store the text back, so "12" becomes "13"; a null
	 * or non-numeric value makes Integer.parseInt throw NumberFormatException.
	 */
	private String support_number;
	private String comment_number;
	private String relay_number;
	/**
	 * Only null is documented as not liked, so a liked check should test for null, not for an
	 * empty string.
	 */
	private String support_id;

	public String getNews_id() {
		return news_id;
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

	public String getNews_content() {
		return news_content;
	}

	public String getNews_picture() {
		return news_picture;
	}

	public String getSupport_number() {
		return support_number;
	}

	public void setSupport_number(String support_number) {
		this.support_number = support_number;
	}

	public String getComment_number() {
		return comment_number;
	}

	public void setComment_number(String comment_number) {
		this.comment_number = comment_number;
	}

	public String getRelay_number() {
		return relay_number;
	}

	public void setRelay_number(String relay_number) {
		this.relay_number = relay_number;
	}

	public String getSupport_id() {
		return support_id;
	}

	public void setSupport_id(String support_id) {
		this.support_id = support_id;
	}
}
