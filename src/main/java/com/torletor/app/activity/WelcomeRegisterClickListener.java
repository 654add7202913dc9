/*
 * Click handler that opens RegisterActivity over the welcome screen, which is not finished and
 * stays on the back stack.
 */
package com.torletor.app.activity;

import android.content.Intent;
import android.view.View;

class WelcomeRegisterClickListener implements View.OnClickListener {

	final WelcomeActivity activity;

	WelcomeRegisterClickListener(final WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, RegisterActivity.class);
		activity.startActivity(intent);
	}
}
