package com.torletor.tyg.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 个人主页话题组条目的视图
 * 
 */
class GroupViewHolder2 {
	/**
	 * Row tag for a group row on the personal page.
	 */
	final GroupAdapter2 adapter;
	ImageView avatar;// 头像
	TextView nameText;// 名称
	TextView abstractText;// 摘要

	GroupViewHolder2(GroupAdapter2 adapter) {
		this.adapter = adapter;
	}
}//end class GroupViewHolder2
