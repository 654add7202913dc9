/*
 * Caches the two image views of a color row so ColorAdapter can rebind a recycled row without
 * looking them up again.
 */
package com.torletor.tyg.adapter;

import android.widget.ImageView;

/**
 * 颜色适配器的视图管理器
 * 
 */
class ColorViewHolder {
	final ColorAdapter adapter;
	public ImageView colorView;// 颜色视图,用背景色反馈是否被选中
	public ImageView iconView;// 要显示的颜色图标

	ColorViewHolder(ColorAdapter adapter) {
		this.adapter = adapter;
	}
}// end class ColorViewHolder
