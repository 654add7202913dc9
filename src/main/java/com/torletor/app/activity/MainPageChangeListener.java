/*
 * Keeps the main activity's bottom radio tabs in step with its ViewPager. Selecting pages 0 to 3
 * checks the matching tab, and showing page 1 also hides the new-message badge. Scroll callbacks
 * are ignored.
 */
package com.torletor.app.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.torletor.tyg.R;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {

	final MainActivity activity;
	
	MainPageChangeListener(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		// A position outside 0–3 checks no tab, so any added page needs its own case here.
		switch (position) {
		case 0:
			activity.tabGroup.check(R.id.main_radiobtn_home);
			break;
		case 1:
			activity.tabGroup.check(R.id.main_radiobtn_chat);
			// hide the new-message badge once the message page is shown
			if (activity.badgeImage.getVisibility() == View.VISIBLE) {
				activity.badgeImage.setVisibility(View.GONE);
			}
			break;
		case 2:
			activity.tabGroup.check(R.id.mm);
			break;
		case 3:
			activity.tabGroup.check(R.id.main_radiobtn_project);
			break;
		}
	}

}
