/*
 * Mutable type entry pairing id and name with a checked flag; the flag is a primitive boolean, so
 * it starts false, and nothing here limits how many entries are checked at once.
 */
package com.torletor.tyg.bean;

import com.torletor.tyg.domain.BaseObject;

public class GroupTypeBean extends BaseObject {
	private static final long serialVersionUID = 1L;

	private String id;
	private String typeName;
	private boolean checked;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
