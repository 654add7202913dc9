/*
 * Immutable class id and name pair fixed by the only constructor; neither value is checked for
 * null.
 */
package com.torletor.tyg.bean;

import com.torletor.tyg.domain.BaseObject;

public class GroupClassBean extends BaseObject {
	private static final long serialVersionUID = 1L;

	private String class_id;
	private String class_name;

	public GroupClassBean(String class_id, String class_name) {
		this.class_id = class_id;
		this.class_name = class_name;
	}

	public String getClass_id() {
		return class_id;
	}

	public String getClass_name() {
		return class_name;
	}
}
