/*
 * Switches readView's text to the label_read2 string when the button is checked and to label_read1
 * when it is unchecked, reading the string from the activity's resources on every change.
 */
package com.torletor.app.activity;

import android.widget.CompoundButton;

import com.torletor.tyg.R;

class TopicCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

	final TopicActivity activity;

	TopicCheckedChangeListener(final TopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton btn, boolean isCheck) {
		if (isCheck) {
			activity.readView.setText(activity.getResources().getString(
					R.string.label_read2));
		} else {
			activity.readView.setText(activity.getResources().getString(
					R.string.label_read1));
		}
	}
}
