/*
 * Read-only interest tag id and name; with no setters, values come only from reflective filling.
 */
package com.torletor.tyg.bean;

import com.torletor.tyg.domain.BaseObject;

public class InterestBean extends BaseObject {
	private static final long serialVersionUID = 1L;

	private String tag_id;
	private String tag_name;

	public String getTag_id() {
		return tag_id;
	}

	public String getTag_name() {
		return tag_name;
	}
}
