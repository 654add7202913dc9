/*
 * Lets a List of GroupClassBean pass as a BaseObject; the getter returns the very list stored, so
 * changes through either reference are shared.
 */
package com.torletor.tyg.bean;

import com.torletor.tyg.domain.BaseObject;

import java.util.List;

/**
 * 群组内课程列表
 * @数据结构
 */
public class GroupClassListBean extends BaseObject{

	private List<GroupClassBean> list;

	public List<GroupClassBean> getList() {
		return list;
	}

	public void setList(List<GroupClassBean> list) {
		this.list = list;
	}
	
}
