package com.torletor.tyg.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.torletor.tyg.R;
import com.torletor.tyg.util2.ImageUtils;

/**
 * 话题页面图片加载完成后添加一个圆形外框
 * 
 */
class GroupImageLoadListener implements ImageLoadingListener {
	final UserGroupAdapter adapter;
	/**
	 * Results are written to this stored view, never to the view argument.
	 */
	private ImageView imageView;

	/**
	 * 实例化对象
	 * 
	 * @param adapter
	 *            所属的适配器
	 * @param imageView
	 *            圆形外框所附加的视图
	 */
	public GroupImageLoadListener(UserGroupAdapter adapter, ImageView imageView) {
		this.adapter = adapter;
		this.imageView = imageView;
	}// end public GroupImageLoadListener(UserGroupAdapter adapter, ImageView imageView)

	/**
	 * 如果图片加载失败，加载默认的图片，再添加圆形外框
	 */
	@Override
	public void onLoadingFailed(String imageUri, View view,
			FailReason failReason) {
		// On failure the default avatar is decoded and rounded the same way as a loaded image.
		Bitmap bitmap = ImageUtils.decodeResource(adapter.context.getResources(),
				R.drawable.default_avatar_icon);
		bitmap = ImageUtils.toRoundBitmap(bitmap);
		imageView.setImageBitmap(bitmap);
	}// end public void onLoadingFailed(String imageUri, View view, FailReason
		// failReason)

	/**
	 * 图片加载完成之后为图片添加外框
	 */
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// Every completed load is made round before display.
		Bitmap bitmap = ImageUtils.toRoundBitmap(loadedImage);
		imageView.setImageBitmap(bitmap);
	}// end public void onLoadingComplete(String imageUri, View view, Bitmap
		// loadedImage)
	
	@Override
    public void onLoadingCancelled(String imageUri, View view) {
		//不处理
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		//空函数
	}

}//end class GroupImageLoadListener implements ImageLoadingListener
