/*
 * Delayed runnable that sends empty message 1 to the photo activity's uiHandler once
 * PhotoScrollListener's two-second delay has passed.
 */
package com.torletor.app.activity;

class PhotoScrollLoadTask implements Runnable  {

	final PhotoScrollListener scrollListener;
	
	PhotoScrollLoadTask(PhotoScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}
	
	@Override
	public void run() {
		scrollListener.activity.uiHandler.sendEmptyMessage(1);
	}
	
}
