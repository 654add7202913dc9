/*
 * Caches a manager row's name view so recycled rows skip lookup.
 */
package com.torletor.tyg.adapter;

import android.widget.TextView;

class ManagerViewHolder {
	TextView nameView;
	final GroupManagerAdapter adapter;

	ManagerViewHolder(GroupManagerAdapter adapter) {
		this.adapter = adapter;
	}
}
