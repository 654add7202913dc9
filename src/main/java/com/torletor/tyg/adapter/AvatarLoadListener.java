/*
 * Rounds avatar images for group rows as they finish loading. On failure it shows a rounded copy
 * of the default avatar drawn from the adapter's resources.
 */
package com.torletor.tyg.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.torletor.tyg.R;
import com.torletor.tyg.util2.ImageUtils;

class AvatarLoadListener implements ImageLoadingListener {

	final GroupAdapter adapter;
	private ImageView imageView;

	public AvatarLoadListener(GroupAdapter adapter, ImageView imageView) {
		this.adapter = adapter;
		this.imageView = imageView;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {

	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		// Needs the adapter's context for its resources.
		Bitmap round = ImageUtils.toRoundBitmap(ImageUtils.decodeResource(adapter.context.getResources(),
				R.drawable.default_avatar1));
		imageView.setImageBitmap(round);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

		Bitmap round = ImageUtils.toRoundBitmap(loadedImage);
		// Writes to the image view captured at construction rather than the view passed in by the
		// loader.
		imageView.setImageBitmap(round);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {

	}
	
}
