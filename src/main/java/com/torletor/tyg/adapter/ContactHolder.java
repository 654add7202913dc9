/*
 * Caches a contact row's avatar and name views for GroupListAdapter.
 */
package com.torletor.tyg.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ContactHolder{
	ImageView avatar;
	TextView nameView;
	
	final GroupListAdapter adapter;
	ContactHolder(GroupListAdapter adapter){
		this.adapter = adapter;
	}
}
