/*
 * Holds one name, fixed by the only constructor and read through a getter.
 */
package com.torletor.tyg.bean;

import com.torletor.tyg.domain.BaseObject;

public class GetAtUserNameBean extends BaseObject {
	private static final long serialVersionUID = 1L;

	private String name;

	public GetAtUserNameBean(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
