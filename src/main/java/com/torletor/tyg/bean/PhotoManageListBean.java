/*
 * Wraps a photo list in one BaseObject; the setter stores the caller's list itself, and
 * getPhotoList returns null until it is set.
 */
package com.torletor.tyg.bean;

import com.torletor.tyg.domain.BaseObject;

import java.util.ArrayList;

public class PhotoManageListBean extends BaseObject {
	private static final long serialVersionUID = 1L;

	private ArrayList<PhotoBean> photoList;

	public ArrayList<PhotoBean> getPhotoList() {
		return photoList;
	}

	public void setPhotoList(ArrayList<PhotoBean> photoList) {
		this.photoList = photoList;
	}
}
