/*
 * Wraps a batch of comments in one BaseObject; the setter stores the caller's list itself, and
 * getList returns null until it is set.
 */
package com.torletor.tyg.bean;

import com.torletor.tyg.domain.BaseObject;

import java.util.List;

public class CommentItemListBean extends BaseObject {
	private static final long serialVersionUID = 1L;

	private List<CommentItemBean> list;

	public List<CommentItemBean> getList() {
		return list;
	}

	public void setList(List<CommentItemBean> list) {
		this.list = list;
	}
}
