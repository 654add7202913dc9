package com.torletor.tyg.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 个人主页话题组条目的视图
 * 
 */
class UserGroupViewHolder {
	/**
	 * Row tag for a group row on the personal page.
	 */
	final UserGroupAdapter adapter;
	ImageView avatar;// 头像
	TextView nameText;// 名称
	TextView abstractText;// 摘要

	UserGroupViewHolder(UserGroupAdapter adapter) {
		this.adapter = adapter;
	}
}//end class UserGroupViewHolder
