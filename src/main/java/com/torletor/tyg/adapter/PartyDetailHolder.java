/*
 * Caches a party row's name, date, avatar, location, count and respond and refuse button views for
 * ActivityNoticeAdapter. Its fields match PartyHolder's.
 */
package com.torletor.tyg.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class PartyDetailHolder {
	TextView nameView;
	TextView dateView;
	ImageView avatar;
	TextView locationView;
	TextView numberView;
	Button responseButton;
	Button refuseButton;
	
	final ActivityNoticeAdapter adapter;
	PartyDetailHolder(ActivityNoticeAdapter adapter){
		this.adapter = adapter;
	}
}
