/*
 * Read-only profile record of eight strings with no setters or constructor; values arrive only
 * through reflective filling, and nothing here checks or parses formats such as birthday or sex.
 */
package com.torletor.tyg.bean;

import com.torletor.tyg.domain.BaseObject;

public class PersonDocumentBean extends BaseObject {
	private static final long serialVersionUID = 1L;

	private String avatar;
	private String name;
	private String sex;
	private String city;
	private String sign;
	private String interest;
	private String birthday;
	private String album_id;

	public String getAvatar() {
		return avatar;
	}

	public String getName() {
		return name;
	}

	public String getSex() {
		return sex;
	}

	public String getCity() {
		return city;
	}

	public String getSign() {
		return sign;
	}

	public String getInterest() {
		return interest;
	}

	public String getBirthday() {
		return birthday;
	}

	public String getAlbum_id() {
		return album_id;
	}
}
