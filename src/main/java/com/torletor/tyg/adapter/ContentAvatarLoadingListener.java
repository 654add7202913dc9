package com.torletor.tyg.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.torletor.tyg.util2.ImageUtils;

/**
 * Shows a loaded ChatContentAdapter avatar rounded; on failure the display options' default avatar stays.
 */
class ContentAvatarLoadingListener implements ImageLoadingListener {
	final ChatContentAdapter adapter;
	private ImageView avatar;

	ContentAvatarLoadingListener(ChatContentAdapter adapter, ImageView avatar) {
		this.adapter = adapter;
		this.avatar = avatar;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		if (loadedImage != null) {
			avatar.setImageBitmap(ImageUtils.toRoundBitmap(loadedImage));
		}
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}
}
