/*
 * Comment record with getters only: fields are set once by the seven-argument constructor, in
 * field order, or reflectively through the no-argument one, and cannot be changed afterwards
 * except by reflection.
 */
package com.torletor.tyg.bean;

import com.torletor.tyg.domain.BaseObject;

/**
 * comment_date is yyyy-MM-dd HH:mm:ss.
 */
public class CommentItemBean extends BaseObject {
	private static final long serialVersionUID = 1L;

	private String comment_id;
	private String user_name;
	private String user_id;
	private String user_avatar;
	private String comment_content;
	/**
	 * Given the fixed-width date layout, string comparison of two comment_date values orders them
	 * by time.
	 */
	private String comment_date;
	/**
	 * Nothing here requires it to be set or ties it to user_id.
	 */
	private String at_user_id;

	public CommentItemBean() {
	}

	public CommentItemBean(String comment_id, String user_name, String user_id, String user_avatar, String comment_content, String comment_date, String at_user_id) {
		this.comment_id = comment_id;
		this.user_name = user_name;
		this.user_id = user_id;
		this.user_avatar = user_avatar;
		this.comment_content = comment_content;
		this.comment_date = comment_date;
		this.at_user_id = at_user_id;
	}

	public String getComment_id() {
		return comment_id;
	}

	public String getUser_name() {
		return user_name;
	}

	public String getUser_id() {
		return user_id;
	}

	public String getUser_avatar() {
		return user_avatar;
	}

	public String getComment_content() {
		return comment_content;
	}

	public String getComment_date() {
		return comment_date;
	}

	public String getAt_user_id() {
		return at_user_id;
	}
}
