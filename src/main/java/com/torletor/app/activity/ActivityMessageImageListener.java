/*
 * Reacts to the avatar load started by ActivityMessageCallback. On failure it decodes a bundled
 * default group image, rounds it and puts it into the view the loader was given. On success it
 * rounds the corners of the loaded bitmap and sets it on the activity's iconView, not on the
 * passed view. Start and cancel events do nothing.
 */
package com.torletor.app.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.torletor.tyg.R;
import com.torletor.tyg.util2.ImageUtils;

class ActivityMessageImageListener implements ImageLoadingListener {
	final ActivityMessageCallback callback;

	ActivityMessageImageListener(final ActivityMessageCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onLoadingStarted(String imageUrl, View view) {
	}

	@Override
	public void onLoadingFailed(String imageUrl, View view, FailReason failReason) {
		Bitmap bitmap = BitmapFactory.decodeResource(
				callback.activity.getResources(),
				R.drawable.temp_party_default_group);
		bitmap = ImageUtils.toRoundBitmap(bitmap);
		ImageView imageView = (ImageView) view;
		imageView.setImageBitmap(bitmap);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// A null bitmap leaves the icon as it was.
		if (loadedImage != null) {
			loadedImage = ImageUtils.toRoundCorner(loadedImage, 100);
			callback.activity.iconView.setImageBitmap(loadedImage);
		}
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}
}
