/*
 * Holds the ImageView of one DrawableAdapter row, stored as the row's tag so recycled rows skip
 * findViewById.
 */
package com.torletor.tyg.adapter;

import android.widget.ImageView;

class DrawableHolder{
	ImageView imageView;
	final DrawableAdapter adapter;

	DrawableHolder(DrawableAdapter adapter) {
		this.adapter = adapter;
	}
}
