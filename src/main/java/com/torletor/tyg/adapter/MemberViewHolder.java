/*
 * Caches a member row's avatar view so recycled rows skip lookup.
 */
package com.torletor.tyg.adapter;

import android.widget.ImageView;

class MemberViewHolder {
	ImageView avatarView;
	final GroupMemberAdapter adapter;

	MemberViewHolder(GroupMemberAdapter adapter) {
		this.adapter = adapter;
	}
}
