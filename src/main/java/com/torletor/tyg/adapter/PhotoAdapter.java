/*
 * Shows a user's photos as image rows, each loaded from its photo path through the shared image
 * loader. A placeholder picture is shown while loading, for an empty path and on failure, and
 * images are cached in memory and on disk. Row views are recycled through a PhotoViewHolder stored
 * as the tag.
 */
package com.torletor.tyg.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.torletor.tyg.R;
import com.torletor.tyg.bean.PhotoBean;
import com.torletor.tyg.util2.ImageUtils;

import java.util.ArrayList;

/**
 * 图片图册的适配器
 * 
 */
public class PhotoAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<PhotoBean> photos;
	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	/**
	 * Package-private, unlike the other fields; built once in the constructor and used for every
	 * row.
	 */
	DisplayImageOptions displayOptions;

	public PhotoAdapter(Context context, ArrayList<PhotoBean> photos) {
		this.context = context;
		this.photos = photos;
		inflater = LayoutInflater.from(this.context);

		displayOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.reply_default_pic_icon)
				.showImageForEmptyUri(R.drawable.reply_default_pic_icon)
				.showImageOnFail(R.drawable.reply_default_pic_icon)
				.cacheInMemory(true).cacheOnDisc(true)
				.displayer(new SimpleBitmapDisplayer())
				.imageScaleType(ImageScaleType.NONE)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		// The loader is a singleton, so it is configured only if nothing has done so yet; this has
		// to happen before getView starts any loads.
		imageLoader = ImageLoader.getInstance();
		if (!imageLoader.isInited()) {
			ImageUtils.initImageLoader(this.context);
		}
	}// end public PhotoAdapter(Context context, ArrayList<PhotoBean> photos)

	@Override
	public int getCount() {
		return photos.size();
	}

	@Override
	public Object getItem(int position) {
		return photos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PhotoBean bean = (PhotoBean) getItem(position);
		PhotoViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new PhotoViewHolder(this);
			convertView = inflater.inflate(R.layout.user_photo_item, null);
			viewHolder.photoView = (ImageView) convertView
					.findViewById(R.id.photoView);
			// These layout settings are the same for every row, so they are applied once at
			// inflation and kept when the row is recycled.
			viewHolder.photoView.setAdjustViewBounds(true);
			viewHolder.photoView
					.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
			convertView.setTag(viewHolder);

		} else {
			viewHolder = (PhotoViewHolder) convertView.getTag();
		}
		// Called on every bind so a recycled view gets the photo for its new position.
		imageLoader.displayImage(bean.getPhoto_path(), viewHolder.photoView,
				displayOptions);
		return convertView;
	}// end public View getView(int position, View convertView, ViewGroup
		// parent)

}// end public class PhotoAdapter extends BaseAdapter
