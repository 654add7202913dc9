/*
 * Serves a fixed, pre-built list of views to a ViewPager, using each view itself as the page key,
 * so that adding and removing pages works on the same objects.
 */
package com.torletor.app.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

class ImagePagerAdapter extends PagerAdapter
{
    final DisposeImageActivity activity;
    List<View> views;

    public ImagePagerAdapter(DisposeImageActivity activity, List<View> views)
    {
        this.activity = activity;
        this.views = views;
    }

    @Override
    public int getCount()
    {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        // The key returned by instantiateItem is the view itself, so an identity check is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        ((ViewPager)container).removeView(views.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        ((ViewPager)container).addView(views.get(position));
        // The view is returned as the page key, which isViewFromObject compares against.
        return views.get(position);
    }
}
