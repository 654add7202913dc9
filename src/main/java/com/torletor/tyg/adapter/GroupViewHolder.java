/*
 * Caches a group row's child views and its owning adapter so recycled rows skip view lookups.
 */
package com.torletor.tyg.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class GroupViewHolder {
	ImageView avatar;
	TextView nameView;
	TextView abstractView;
	TextView infoView;
	final GroupAdapter adapter;

	GroupViewHolder(GroupAdapter adapter) {
		this.adapter = adapter;
	}
}
