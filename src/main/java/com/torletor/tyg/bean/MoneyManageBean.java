/*
 * Holds three strings, imgUrl, manageType and typeContent, filled either one by one after the
 * empty constructor or together through the three-argument one. With no declared serialVersionUID,
 * Java derives one from the class shape.
 */
package com.torletor.tyg.bean;

import java.io.Serializable;

public class MoneyManageBean implements Serializable {
	private String imgUrl;
	private String manageType;
	private String typeContent;

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getManageType() {
		return manageType;
	}

	public void setManageType(String manageType) {
		this.manageType = manageType;
	}

	public String getTypeContent() {
		return typeContent;
	}

	public void setTypeContent(String typeContent) {
		this.typeContent = typeContent;
	}

	public MoneyManageBean() {
	}

	/**
	 * Argument order matches field order; since all three are strings, a swapped pair still
	 * compiles.
	 */
	public MoneyManageBean(String imgUrl, String manageType, String typeContent) {
		this.imgUrl = imgUrl;
		this.manageType = manageType;
		this.typeContent = typeContent;
	}

}
