/*
 * Holds a single int named photoName in a Serializable bean; it reads 0 until set.
 */
package com.torletor.tyg.bean;

import java.io.Serializable;

public class PhotoManageBean implements Serializable {
	private static final long serialVersionUID = 2215131013954383523L;
	private int photoName;

	public int getPhotoName() {
		return photoName;
	}

	public void setPhotoName(int photoName) {
		this.photoName = photoName;
	}
}
