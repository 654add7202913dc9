/*
 * Image loading callback for ActivityNoticeAdapter that rounds the result: a loaded bitmap goes
 * through ImageUtils.toRoundCorner, and on failure a default drawable is decoded and passed
 * through ImageUtils.toRoundBitmap. Start and cancel events are ignored.
 */
package com.torletor.tyg.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.torletor.tyg.R;
import com.torletor.tyg.util2.ImageUtils;

/**
 * 通告信息图片加载回调
 *
 */
class ImageLoadCallback implements ImageLoadingListener {
	private ImageView imageView;//显示图片的视图
	/**
	 * Its context supplies the resources for the fallback image.
	 */
	final ActivityNoticeAdapter owner;//包含通告的界面
	
	/**
	 * 实例化对象
	 * @param owner 包含通告的界面
	 * @param imageView 显示图片的视图
	 */
	public ImageLoadCallback(ActivityNoticeAdapter owner, ImageView imageView) {
		this.owner = owner;
		this.imageView = imageView;
	}
	
	/**
	 * 图片加载开始时回调
	 */
	@Override
	public void onLoadingStarted(String imageUri, View view) {
		//空事件
	}
	
	/**
	 * 当加载失败时显示一张默认的图片
	 */
	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		// The fallback is set on the view handed in by the loader, while a successful load goes to
		// the stored imageView.
		Bitmap bitmap = BitmapFactory.decodeResource(owner.context.getResources(), R.drawable.default_topic);
		bitmap = ImageUtils.toRoundBitmap(bitmap);
        ((ImageView) view).setImageBitmap(bitmap);
	}
	
	/**
	 * 加载完成后处理
	 */
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// A null bitmap leaves the view unchanged.
		if(null != loadedImage) {
			loadedImage = ImageUtils.toRoundCorner(loadedImage, 100);
			imageView.setImageBitmap(loadedImage);
		}//end if(null != loadedImage)
	}
	
	/**
	 * 当取消加载时回调
	 */
	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		//空事件
	}
	
}//end class ImageLoadCallback implements ImageLoadingListener
