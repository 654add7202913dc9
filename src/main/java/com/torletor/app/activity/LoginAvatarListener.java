/*
 * Reaches the login screen's logoImage through the LoginPhoneTextWatcher's activity field rather
 * than the view the loader passes in, so the avatar lands in logoImage whatever view the load was
 * started on.
 */
package com.torletor.app.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.torletor.tyg.R;
import com.torletor.tyg.util2.ImageUtils;

/**
 * 登录页头像加载监听：加载成功显示圆形头像，失败显示默认头像
 */
class LoginAvatarListener extends SimpleImageLoadingListener {

	final LoginPhoneTextWatcher watcher;

	LoginAvatarListener(LoginPhoneTextWatcher watcher) {
		this.watcher = watcher;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// A null bitmap leaves logoImage unchanged; only onLoadingFailed swaps in the rounded head
		// drawable.
		if (loadedImage != null) {
			watcher.activity.logoImage.setImageBitmap(ImageUtils.toRoundBitmap(loadedImage));
		}
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		watcher.activity.logoImage.setImageBitmap(ImageUtils.toRoundBitmap(
				ImageUtils.decodeResource(watcher.activity.getResources(), R.drawable.head)));
	}
}
