/*
 * Holds the position text view of one row for PositionAdapter.
 */
package com.torletor.tyg.adapter;

import android.widget.TextView;

class PositionHolder{
	TextView positionView;
	
	final PositionAdapter adapter;
	
	PositionHolder(PositionAdapter adapter){
		this.adapter = adapter;
	}
}
