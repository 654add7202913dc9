/*
 * Keeps a row of indicator images in step with a ViewPager: selecting a page redraws every
 * indicator, giving the one at the selected index the page_indicator drawable and all others
 * page_indicator_focused. The scroll-state and scroll-offset callbacks are left empty.
 */
package com.torletor.app.activity;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.torletor.tyg.R;

class ChatPageChangeListener implements ViewPager.OnPageChangeListener {
    final ChatContentActivity activity;
    private final ImageView[] pageIndicators;

    ChatPageChangeListener(ChatContentActivity activity, ImageView[] pageIndicators) {
        this.activity = activity;
        this.pageIndicators = pageIndicators;
    }

    public void onPageScrollStateChanged(int state) {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
        int i = 0;
        while (true) {
            // If position is not below the array length, no index matches and every indicator ends
            // up as page_indicator_focused.
            if (i >= this.pageIndicators.length)
                return;
            if (i == position) {
                this.pageIndicators[position].setImageResource(R.drawable.page_indicator);
            } else {
                this.pageIndicators[i].setImageResource(R.drawable.page_indicator_focused);
            }
            i += 1;
        }
    }
}
