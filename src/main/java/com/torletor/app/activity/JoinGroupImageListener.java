/*
 * Puts a group avatar loaded by Universal Image Loader into the ImageView given at construction,
 * cut round. On failure the launcher icon is rounded and shown instead; start and cancel events do
 * nothing.
 */
package com.torletor.app.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.torletor.tyg.R;
import com.torletor.tyg.util2.ImageUtils;

/**
 * 群详情页的群头像加载完成后裁成圆形
 */
class JoinGroupImageListener implements ImageLoadingListener {
	final JoinInGroupActivity activity;
	private ImageView imageView;

	JoinGroupImageListener(JoinInGroupActivity activity, ImageView imageView) {
		this.activity = activity;
		this.imageView = imageView;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		// The fallback bitmap is decoded from resources on each failure and rounded the same way,
		// so success and failure give the same round shape.
		imageView.setImageBitmap(ImageUtils.toRoundBitmap(ImageUtils.decodeResource(activity.getResources(),
				R.drawable.ic_launcher)));
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		imageView.setImageBitmap(ImageUtils.toRoundBitmap(loadedImage));
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}
}
