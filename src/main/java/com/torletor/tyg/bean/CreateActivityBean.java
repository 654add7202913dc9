package com.torletor.tyg.bean;

import com.torletor.tyg.domain.BaseObject;

/**
 * 发起活动
 * @数据结构
 */
public class CreateActivityBean extends BaseObject{
	
	/**
	 * Both fields stay null until set; nothing here checks them.
	 */
	private String n;
	
	private String pid;

	/**
	 * @return the n
	 */
	public String getN() {
		return n;
	}

	/**
	 * @param n the n to set
	 */
	public void setN(String n) {
		this.n = n;
	}

	/**
	 * @return the pid
	 */
	public String getPid() {
		return pid;
	}

	/**
	 * @param pid the pid to set
	 */
	public void setPid(String pid) {
		this.pid = pid;
	}
	
}
