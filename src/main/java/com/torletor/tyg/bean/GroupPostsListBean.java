/*
 * Bundles a list of GroupPostsBean with the group's GroupInfoBean header, paging state in a
 * PageBean, and user_id and gid strings into one BaseObject. Every field is null until its setter
 * runs, and the getters return the stored references as they are, so callers share the same list
 * and beans.
 */
package com.torletor.tyg.bean;

import com.torletor.tyg.domain.BaseObject;

import java.util.ArrayList;

public class GroupPostsListBean extends BaseObject {
	private static final long serialVersionUID = 4509275497329505502L;

	private ArrayList<GroupPostsBean> postsList;
	private GroupInfoBean groupInfo;
	private PageBean pageCond;
	private String user_id;
	private String gid;

	public ArrayList<GroupPostsBean> getPostsList() {
		return postsList;
	}

	public void setPostsList(ArrayList<GroupPostsBean> postsList) {
		this.postsList = postsList;
	}

	public GroupInfoBean getGroupInfo() {
		return groupInfo;
	}

	public void setGroupInfo(GroupInfoBean groupInfo) {
		this.groupInfo = groupInfo;
	}

	public PageBean getPageCond() {
		return pageCond;
	}

	public void setPageCond(PageBean pageCond) {
		this.pageCond = pageCond;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getGid() {
		return gid;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}
}
