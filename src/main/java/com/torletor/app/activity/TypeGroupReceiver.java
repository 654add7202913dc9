/*
 * Switches TypeGroupActivity to the type named in the broadcast. It stores the type and classId
 * extras, shows the type as the title and calls loadGroups. Absent extras are stored as null.
 */
package com.torletor.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class TypeGroupReceiver extends BroadcastReceiver{
	
	final TypeGroupActivity activity;
	
	TypeGroupReceiver(final TypeGroupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		
		activity.typeName = intent.getStringExtra("type");
		activity.classId = intent.getStringExtra("classId");
		activity.titleView.setText(activity.typeName);
		
		activity.loadGroups();
	}
}
