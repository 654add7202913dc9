/*
 * Caches a material row's name view and horizontal image sublist so MaterialAdapter can rebind a
 * recycled row without new lookups.
 */
package com.torletor.tyg.adapter;

import android.widget.TextView;

import com.torletor.tyg.view.HorizontalListView;

/**
 * 物料类别条目的视图列表
 * 
 */
class MaterialViewHolder {
	final MaterialAdapter adapter;// 外部类对象的引用
	HorizontalListView imageList; // 物料类别条目内的子列表
	TextView nameText; // 物料类别名称

	MaterialViewHolder(MaterialAdapter adapter) {
		this.adapter = adapter;
	}
}// end class MaterialViewHolder
