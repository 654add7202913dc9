/*
 * Triggers paging in the photo grid. While the grid is not idle and its last item is visible, it
 * schedules one load two seconds later. It blocks further triggers until the last item is no
 * longer visible.
 */
package com.torletor.app.activity;

import android.widget.AbsListView;

class PhotoScrollListener implements AbsListView.OnScrollListener {

	final PhotoManageActivity activity;
	PhotoScrollListener(PhotoManageActivity activity) {
		this.activity = activity;
	}
	
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			// refreshing is true while the grid is idle, so onScroll only acts during scrolling or
			// flinging.
			activity.refreshing = true;
		} else {
			activity.refreshing = false;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (!activity.refreshing) {
			if (activity.photoGrid.getLastVisiblePosition() == totalItemCount - 1) {
				if (activity.canLoadMore) {
					activity.uiHandler.postDelayed(new PhotoScrollLoadTask(this), 2000);
					// Clearing canLoadMore makes repeated onScroll calls at the bottom schedule a
					// single load. It is set again once the last item scrolls out of view.
					activity.canLoadMore = false;
				}
			} else {
				activity.canLoadMore = true;
			}
		}
	}

}
