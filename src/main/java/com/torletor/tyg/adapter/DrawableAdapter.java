/*
 * Shows a list of drawable resource ids as images. Each image loads through the shared Universal
 * Image Loader instance, and row views are reused through DrawableHolder.
 */
package com.torletor.tyg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.torletor.tyg.R;

import java.util.List;

public class DrawableAdapter extends BaseAdapter {

	private Context context;
	private List<Integer> drawableIds;
	private ImageLoader imageLoader;
	public DrawableAdapter(Context context,List<Integer> drawableIds){
		this.context=context;
		this.drawableIds=drawableIds;
		this.imageLoader = ImageLoader.getInstance();
	}
	@Override
	public int getCount() {
		// A null list counts as empty, so no rows are requested and getView never reaches the
		// unguarded get below.
		return drawableIds!=null?drawableIds.size():0;
	}

	@Override
	public Object getItem(int position) {
		return drawableIds!=null?drawableIds.get(position):null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DrawableHolder holder;
		// Inflates drawable_item only for a new row; a recycled row gets its holder back from the
		// view tag.
		if(convertView==null){
			convertView=LayoutInflater.from(context).inflate(R.layout.drawable_item, null);
			holder=new DrawableHolder(this);
			holder.imageView=(ImageView) convertView.findViewById(R.id.image);
			convertView.setTag(holder);
		}else{
			holder=(DrawableHolder) convertView.getTag();
		}
		String uri="drawable://"+String.valueOf(drawableIds.get(position));
		imageLoader.displayImage(uri, holder.imageView);
		return convertView;
	}

}
