/*
 * Keeps the image-editing screen in step with the pager. On each page change it updates the
 * prev/next arrows, picks that page's material names and image ids, rebuilds the material info
 * list and sets a new MaterialAdapter on the list.
 */
package com.torletor.app.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.torletor.tyg.adapter.MaterialAdapter;
import com.torletor.tyg.domain.HorizontalListData;
import com.torletor.tyg.domain.MaterialInfo;

class ImagePageChangeListener
    implements ViewPager.OnPageChangeListener
{
    final DisposeImageActivity activity;

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageSelected(int position)
    {
        // With a single page, the arrows and the material list are left as they were.
        if(activity.titles.size() == 1)
            return;
        if(position == 0)
            activity.prevButton.setVisibility(View.INVISIBLE);
        else
            activity.prevButton.setVisibility(View.VISIBLE);
        // The arrows hide at either end; for example, with 4 pages, position 0 hides prev and
        // position 3 hides next.
        if(position == activity.titleAdapter.getCount() - 1)
            activity.nextButton.setVisibility(View.INVISIBLE);
        else
            activity.nextButton.setVisibility(View.VISIBLE);
        // Outside the range of materialNames, the previous page's names are kept.
        if(position < activity.materialNames.size())
            activity.currentNames = activity.materialNames.get(position);
        // The image type counts are loaded the first time they are needed.
        if(HorizontalListData.imageTypeCount.size() == 0 || HorizontalListData.imageTypeCount == null)
            HorizontalListData.getImageTypeCount();
        activity.imageIds = HorizontalListData.getImgId(position);
        activity.materialInfos.clear();
        // currentNames must have at least as many entries as imageIds, since each id is paired
        // with the name at the same index.
        for(int i = 0; i < activity.imageIds.size(); i++)
            activity.materialInfos.add(new MaterialInfo(activity.imageIds.get(i), activity.currentNames.get(i)));

        // A fresh adapter is built for every page, and the activity itself receives item clicks.
        activity.materialAdapter = null;
        activity.materialAdapter = new MaterialAdapter(activity, activity.materialInfos);
        activity.materialAdapter.setItemClickListener(activity);
        activity.materialList.setAdapter(activity.materialAdapter);
    }

    ImagePageChangeListener(DisposeImageActivity activity)
    {
        this.activity = activity;
    }
}
