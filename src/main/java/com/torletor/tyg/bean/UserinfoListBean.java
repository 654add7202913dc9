/*
 * Holds a list of UserinfoBean and, separately, a single UserinfoBean in a BaseObject; setting one
 * never touches the other.
 */
package com.torletor.tyg.bean;

import com.torletor.tyg.domain.BaseObject;

import java.util.List;

/**
 * @数据结构
 *	
 */
public class UserinfoListBean extends BaseObject{
	private static final long serialVersionUID = 1L;
	private List<UserinfoBean> UserinfoList;
	
	private UserinfoBean userinfoBean;

	public List<UserinfoBean> getUserinfoList() {
		return UserinfoList;
	}

	public void setUserinfoList(List<UserinfoBean> userinfoList) {
		// Without this., the assignment still reaches the field because the parameter name differs
		// from it only in the case of its first letter.
		UserinfoList = userinfoList;
	}

	public UserinfoBean getUserinfoBean() {
		return userinfoBean;
	}

	public void setUserinfoBean(UserinfoBean userinfoBean) {
		this.userinfoBean = userinfoBean;
	}
	
	
	
}
