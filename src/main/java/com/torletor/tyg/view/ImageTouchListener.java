/*
 * Feeds a DisposeImageView's touches to its own handlers, reapplying its matrix and redrawing
 * after each move; up or cancel calls undoLastImage if deleteMode is set, then resets touchMode
 * and scaling.
 */
package com.torletor.tyg.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * 贴图的触摸处理：按下选中，移动时拖动或缩放旋转，松开时若在删除区则删掉当前贴图
 */
class ImageTouchListener implements View.OnTouchListener {
	final DisposeImageView view;

	ImageTouchListener(DisposeImageView view) {
		this.view = view;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			view.handleTouchDown(event);
			break;
		case MotionEvent.ACTION_MOVE:
			view.handleTouchMove(event);
			view.setImageMatrix(view.matrix);
			view.invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (view.deleteMode) {
				view.undoLastImage();
				view.deleteMode = false;
			}
			view.touchMode = 0;
			view.scaling = false;
			view.invalidate();
			break;
		default:
			break;
		}
		// Returning true for every action, down included, keeps the rest of the gesture coming to
		// this listener.
		return true;
	}
}
