/*
 * When the dialog is cancelled, writes Defaults.selectedText into the activity's timeView, so the
 * field shows whatever that shared static holds at that moment.
 */
package com.torletor.app.activity;

import android.content.DialogInterface;

import com.torletor.tyg.wheel.Defaults;

class StartActivityCancelListener implements DialogInterface.OnCancelListener {

	final StartActivityActivity activity;

	StartActivityCancelListener(final StartActivityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		activity.timeView.setText(Defaults.selectedText);
	}
}
