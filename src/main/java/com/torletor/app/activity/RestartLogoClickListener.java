/*
 * On click, starts LogoActivity again from the logo activity without finishing the current
 * instance, so the splash and login flow runs anew.
 */
package com.torletor.app.activity;

import android.content.Intent;
import android.view.View;

class RestartLogoClickListener implements View.OnClickListener {

	final LogoActivity activity;

	RestartLogoClickListener(LogoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent=new Intent(activity,LogoActivity.class);
		activity.startActivity(intent);
	}

}
