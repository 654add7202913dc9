/*
 * Universal Image Loader calls this when a chat avatar finishes loading; the bitmap is rounded and
 * written into the ImageView fixed at construction. The adapter argument is not stored.
 */
package com.torletor.tyg.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.torletor.tyg.util2.ImageUtils;

/**
 * Shows a loaded chat avatar rounded; on failure the display options' default avatar stays.
 */
class ChatAvatarLoadingListener extends SimpleImageLoadingListener {
	private final ImageView avatar;

	ChatAvatarLoadingListener(BaseAdapter adapter, ImageView avatar) {
		// The target view is fixed per listener, so each row bind needs its own instance to reach
		// the right avatar.
		this.avatar = avatar;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		if (loadedImage != null) {
			avatar.setImageBitmap(ImageUtils.toRoundBitmap(loadedImage));
		}
	}
}
