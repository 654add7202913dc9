/*
 * One chat message as a mutable string record with a no-argument and a seven-argument constructor;
 * the nested list lets one instance carry a batch of further messages.
 */
package com.torletor.tyg.bean;

import com.torletor.tyg.domain.BaseObject;

import java.util.List;

/**
 * One chat message. user_Id is the other user; type "0" received, "1" sent.
 * list carries messages not yet stored.
 */
public class ChatContentBean extends BaseObject {
	private static final long serialVersionUID = 1L;

	private String name;
	private String time;
	private String user_Id;
	private String content;
	/**
	 * A string code, so test it with "1".equals(type) rather than ==, which compares references.
	 */
	private String type;
	private String icon;
	private String myUserId;
	/**
	 * Neither constructor sets it, so getList returns null until setList is called, and callers
	 * must handle that.
	 */
	private List<ChatContentBean> list;

	public ChatContentBean() {
	}

	/**
	 * Seven strings in field order, with user_Id third and myUserId last; a misordered call still
	 * compiles, and list is left null.
	 */
	public ChatContentBean(String name, String time, String user_Id, String content, String type, String icon, String myUserId) {
		this.name = name;
		this.time = time;
		this.user_Id = user_Id;
		this.content = content;
		this.type = type;
		this.icon = icon;
		this.myUserId = myUserId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getUser_Id() {
		return user_Id;
	}

	public void setUser_Id(String user_Id) {
		this.user_Id = user_Id;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getMyUserId() {
		return myUserId;
	}

	public void setMyUserId(String myUserId) {
		this.myUserId = myUserId;
	}

	public List<ChatContentBean> getList() {
		return list;
	}

	public void setList(List<ChatContentBean> list) {
		this.list = list;
	}
}
