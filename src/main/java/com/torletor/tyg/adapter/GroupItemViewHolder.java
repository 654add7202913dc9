/*
 * Caches the switch and the two text views of one party row, so GroupActivitiesAdapter finds them
 * only once per inflated view.
 */
package com.torletor.tyg.adapter;

import android.widget.TextView;

import com.torletor.tyg.view.SwitchButton;

class GroupItemViewHolder {
	SwitchButton switchView;
	TextView nameView;
	TextView partyView;
	
	final GroupActivitiesAdapter parent;

	GroupItemViewHolder(GroupActivitiesAdapter adapter) {
		this.parent = adapter;
	}
}
