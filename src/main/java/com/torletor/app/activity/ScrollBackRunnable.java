/*
 * Scrolls a list back up by a given pixel distance over 100 ms and turns the activity's prev and
 * next buttons back on.
 */
package com.torletor.app.activity;

import android.widget.AbsListView;

class ScrollBackRunnable
    implements Runnable
{
    final DisposeImageActivity activity;
    private final AbsListView listView;
    private final int distance;

    @Override
    public void run()
    {
        // The distance is negated to scroll upward; for example, a distance of 240 scrolls 240
        // pixels up.
        listView.smoothScrollBy(-distance, 100);
        activity.prevButton.setEnabled(true);
        activity.nextButton.setEnabled(true);
    }

    ScrollBackRunnable(DisposeImageActivity activity, AbsListView listView, int distance)
    {
        this.activity = activity;
        this.listView = listView;
        this.distance = distance;
    }
}
