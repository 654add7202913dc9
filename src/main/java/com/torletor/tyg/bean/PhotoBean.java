/*
 * Read-only path to one photo, filled only reflectively since there is no setter.
 */
package com.torletor.tyg.bean;

import com.torletor.tyg.domain.BaseObject;

public class PhotoBean extends BaseObject {
	private static final long serialVersionUID = 1L;

	private String photo_path;

	public String getPhoto_path() {
		return photo_path;
	}
}
