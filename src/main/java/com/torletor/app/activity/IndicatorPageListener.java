/*
 * Keeps a row of indicator dots in step with a ViewPager by redrawing every dot each time a page
 * is selected. Scroll progress and scroll-state callbacks are ignored.
 */
package com.torletor.app.activity;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.torletor.tyg.R;

/**
 * ViewPager的页面切换监听，
 * 页面选中时刷新指示点，
 * 选中的索引直接由position变量确定。
 */
class IndicatorPageListener implements ViewPager.OnPageChangeListener {
    /* 刷新指示点的控制*/
    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < indicators.length; i++) {
            // The dot whose index equals the page position gets skin_point and every other dot
            // gets skin_point_hl. For example, selecting page 2 of 4 marks only dot 2. A position
            // past the array leaves no dot marked.
            if (i == position) {
                indicators[i].setImageResource(R.drawable.skin_point);
            } else {
                indicators[i].setImageResource(R.drawable.skin_point_hl);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    IndicatorPageListener(GroupNoteActivity activity, ImageView indicatorViews[]) {
        this.activity = activity;
        indicators = indicatorViews;
    }

    final GroupNoteActivity activity;
    private final ImageView indicators[];
}
