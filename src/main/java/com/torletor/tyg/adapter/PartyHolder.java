/*
 * Caches a party row's views for PartyAdapter. The click listeners pass numberView and
 * responseButton to ActionCallback, which updates them after a request.
 */
package com.torletor.tyg.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class PartyHolder {
	TextView nameView;
	TextView dateView;
	ImageView avatar;
	TextView locationView;
	TextView numberView;
	Button responseButton;
	Button refuseButton;
	
	final PartyAdapter adapter;
	PartyHolder(PartyAdapter adapter){
		this.adapter = adapter;
	}
}
