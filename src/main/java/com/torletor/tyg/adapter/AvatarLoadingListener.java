/*
 * Image-loader callback for party avatars. On failure it shows a grayscale copy of the bundled
 * default avatar. On success it shows a compressed copy of the loaded bitmap. Start and cancel
 * events are ignored.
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

class AvatarLoadingListener implements ImageLoadingListener {
	final PartyAdapter adapter;
	private ImageView avatar;
	
	public AvatarLoadingListener(PartyAdapter adapter,ImageView avatar) {
		this.adapter = adapter;
		this.avatar = avatar;
	}
	@Override
	public void onLoadingStarted(String imageUri, View view) {
		
	}
	
	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		// On failure the default avatar resource is decoded and grayscaled through ImageUtils,
		// then set on the view argument cast to ImageView.
		Bitmap bmp = BitmapFactory.decodeResource(adapter.context.getResources(),
				R.drawable.default_avatar);
		Bitmap bitmap = ImageUtils.grayscale(bmp);
		((ImageView) view).setImageBitmap(bitmap);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
		if (bitmap != null) {
			// The loaded bitmap is passed through ImageUtils.compressBitmap with 100 and set on
			// the stored avatar field, not on the view argument.
			avatar.setImageBitmap(ImageUtils.compressBitmap(bitmap, 100));
		}
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		
	}
}
