/*
 * Keeps a photo row's image view so PhotoAdapter can reuse it without another lookup.
 */
package com.torletor.tyg.adapter;

import android.widget.ImageView;

/**
 * 图片图册适配器的视图保存器
 * 
 */
class PhotoViewHolder {
	final PhotoAdapter adapter;
	ImageView photoView;// 图册

	PhotoViewHolder(PhotoAdapter adapter) {
		this.adapter = adapter;
	}
}// end class PhotoViewHolder
