/*
 * Holds a single position string behind a getter and setter; it is null until set.
 */
package com.torletor.tyg.bean;

public class ChangeUserPositionBean {
	private String positionInfo;

	public String getPositionInfo() {
		return positionInfo;
	}

	public void setPositionInfo(String positionInfo) {
		this.positionInfo = positionInfo;
	}
}
