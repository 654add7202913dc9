/*
 * Pager adapter over a fixed list of prebuilt views. Each page is the view at its index, added to
 * the container when instantiated and removed when destroyed.
 */
package com.torletor.tyg.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter{

	private ArrayList<View> views;
	
	public ViewPagerAdapter(ArrayList<View> views){
		this.views = views;
	}
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The view is inserted at child index 0 and also returned as the page key, which
		// isViewFromObject matches by identity.
		container.addView(views.get(position), 0);
		return views.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(views.get(position));
	}
	
	@Override
	public int getCount() {
		// The page count is the size of the list given to the constructor.
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}


}
