/*
 * Marks the list for a full child rebuild and requests layout on both change and invalidation, so
 * the next measure pass recreates children from the adapter.
 */
package com.torletor.tyg.view;

import android.database.DataSetObserver;

/**
 * 适配器数据变化时让横向列表重新生成子项
 */
class HorizontalListObserver extends DataSetObserver {
	final HorizontalListView view;

	HorizontalListObserver(HorizontalListView view) {
		this.view = view;
	}

	@Override
	public void onChanged() {
		view.dataChanged = true;
		view.requestLayout();
	}

	@Override
	public void onInvalidated() {
		onChanged();
	}
}
