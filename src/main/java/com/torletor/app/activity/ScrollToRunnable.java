/*
 * Scrolls a list by the pixel difference between two offsets over 100 ms, then turns the
 * activity's prev and next buttons back on.
 */
package com.torletor.app.activity;

import android.widget.AbsListView;

class ScrollToRunnable
    implements Runnable
{
    final DisposeImageActivity activity;
    private final AbsListView listView;
    private final int targetPosition;
    private final int currentPosition;

    @Override
    public void run()
    {
        // The difference gives the direction; for example, a target of 300 and a current of 120
        // scroll 180 pixels down, and the reverse scrolls 180 up.
        listView.smoothScrollBy(targetPosition - currentPosition, 100);
        activity.prevButton.setEnabled(true);
        activity.nextButton.setEnabled(true);
    }

    ScrollToRunnable(DisposeImageActivity activity, AbsListView listView, int targetPosition, int currentPosition)
    {
        this.activity = activity;
        this.listView = listView;
        this.targetPosition = targetPosition;
        this.currentPosition = currentPosition;
    }
}
