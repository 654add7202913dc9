/*
 * Group record whose id, name and abstract can be set in code, while group_avatar has only a
 * getter and so is filled only reflectively, for example by JSON parsing.
 */
package com.torletor.tyg.bean;

import com.torletor.tyg.domain.BaseObject;

public class GroupBean extends BaseObject {
	private static final long serialVersionUID = 1L;

	private String group_id;
	private String group_name;
	private String group_abstract;
	/**
	 * An instance built and filled through the setters keeps a null avatar.
	 */
	private String group_avatar;

	public String getGroup_id() {
		return group_id;
	}

	public void setGroup_id(String group_id) {
		this.group_id = group_id;
	}

	public String getGroup_name() {
		return group_name;
	}

	public void setGroup_name(String group_name) {
		this.group_name = group_name;
	}

	public String getGroup_abstract() {
		return group_abstract;
	}

	public void setGroup_abstract(String group_abstract) {
		this.group_abstract = group_abstract;
	}

	public String getGroup_avatar() {
		return group_avatar;
	}
}
