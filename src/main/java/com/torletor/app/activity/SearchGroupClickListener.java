/*
 * On click, starts TypeGroupActivity with the trimmed search text, type "0" and classId "0", then
 * finishes the search popup. An empty search text is passed on as is.
 */
package com.torletor.app.activity;

import android.content.Intent;
import android.view.View;

class SearchGroupClickListener implements View.OnClickListener {
	
	final PopSearchGroupActivity activity;
	SearchGroupClickListener(PopSearchGroupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String searchText = activity.searchEdit.getText().toString().trim();
		Intent intent = new Intent();
		intent.putExtra("type", "0");
		intent.putExtra("classId", "0");
		intent.putExtra("seacher", searchText);
		intent.setClass(activity, TypeGroupActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}

}
