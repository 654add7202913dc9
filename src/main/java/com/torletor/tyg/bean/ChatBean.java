/*
 * Mutable conversation-list row: a no-argument constructor for reflective filling, a six-argument
 * one for building rows in code, and a plain getter and setter per field with no validation.
 */
package com.torletor.tyg.bean;

import com.torletor.tyg.domain.BaseObject;

/**
 * A conversation row: the other user, the last message and its time (yyyy-MM-dd HH:mm:ss),
 * and the owner's id.
 */
public class ChatBean extends BaseObject {
	private static final long serialVersionUID = 1L;

	private String userId;
	private String imgUrl;
	private String name;
	private String lastMsg;
	/**
	 * The date layout is fixed-width with the largest unit first, so comparing two lastTime
	 * strings with compareTo orders them by time.
	 */
	private String lastTime;
	private String myUserId;

	public ChatBean() {
	}

	/**
	 * Parameters follow field order; all six are strings, so swapping userId and myUserId still
	 * compiles.
	 */
	public ChatBean(String userId, String imgUrl, String name, String lastMsg, String lastTime, String myUserId) {
		this.userId = userId;
		this.imgUrl = imgUrl;
		this.name = name;
		this.lastMsg = lastMsg;
		this.lastTime = lastTime;
		this.myUserId = myUserId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLastMsg() {
		return lastMsg;
	}

	public void setLastMsg(String lastMsg) {
		this.lastMsg = lastMsg;
	}

	public String getLastTime() {
		return lastTime;
	}

	public void setLastTime(String lastTime) {
		this.lastTime = lastTime;
	}

	public String getMyUserId() {
		return myUserId;
	}

	public void setMyUserId(String myUserId) {
		this.myUserId = myUserId;
	}
}
