/*
 * Holds two strings about an app update, a summary and an address, with getters and setters, and
 * adds no logic of its own beyond BaseObject.
 */
package com.torletor.tyg.bean;

import com.torletor.tyg.domain.BaseObject;

/**
 * 版本类型
 * 
 */
public class VersionBean extends BaseObject {
	String version_abstract;// 更新摘要
	String version_address;// 更新地址

	public VersionBean() {
		super();
	}

	/**
	 * Takes the address first and the summary second, the reverse of the field declaration order.
	 */
	public VersionBean(String version_address, String version_abstract) {
		super();
		this.version_abstract = version_abstract;
		this.version_address = version_address;
	}

	public String getVersion_address() {
		return version_address;
	}

	public void setVersion_address(String version_address) {
		this.version_address = version_address;
	}

	public String getVersion_abstract() {
		return version_abstract;
	}

	public void setVersion_abstract(String version_abstract) {
		this.version_abstract = version_abstract;
	}

}
