/*
 * Binds money management entries to rows of an icon, a title and a content line. The constructor
 * sets up the shared image loader on first use and builds options that show a default topic icon
 * while loading, for an empty address and on failure. getView recycles rows through a
 * MoneyManageViewHolder kept as the view tag and starts the icon load for each row.
 */
package com.torletor.tyg.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.torletor.tyg.R;
import com.torletor.tyg.bean.MoneyManageBean;
import com.torletor.tyg.util2.ImageUtils;

import java.util.ArrayList;

/**
 * 资金管理适配器
 * 
 */
public class MoneyManageAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<MoneyManageBean> beans;
	private ImageLoader imageLoader; //图片加载器
	private DisplayImageOptions displayOptions; //显示图片的加载选项
	
	public MoneyManageAdapter(Context context, ArrayList<MoneyManageBean> beans) {
		this.context = context;
		this.beans = beans;
		imageLoader = ImageLoader.getInstance();
		// The loader is a process-wide singleton, so it is configured only once.
		if(!imageLoader.isInited()) {
			ImageUtils.initImageLoader(context);
		}
		// Unlike the other adapters here, these options cache only in memory and leave the
		// displayer unset.
		displayOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.default_topic_icon)
				.showImageForEmptyUri(R.drawable.default_topic_icon)
				.showImageOnFail(R.drawable.default_topic_icon).cacheInMemory(true)
				.imageScaleType(ImageScaleType.NONE)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}//end public MoneyManageAdapter(Context context, ArrayList<MoneyManageBean> beans)

	@Override
	public int getCount() {
		return beans.size();
	}//end public int getCount()

	@Override
	public Object getItem(int position) {
		return beans.get(position);
	}//end public Object getItem(int position)

	@Override
	public long getItemId(int position) {
		return position;
	}//end public long getItemId(int position)

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Position must be within the list, since the list is indexed directly.
		final MoneyManageBean bean = beans.get(position);
		MoneyManageViewHolder viewHolder = null;
		if(convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.money_manage_item, null);
			viewHolder = new MoneyManageViewHolder(this);
			viewHolder.image = (ImageView)convertView.findViewById(R.id.moneyManageArrowImage);
			viewHolder.titleText = (TextView)convertView.findViewById(R.id.moneyManageTitleText);
			viewHolder.contentText = (TextView)convertView.findViewById(R.id.moneyManageContent);
			convertView.setTag(viewHolder);
		}
		else {
			viewHolder = (MoneyManageViewHolder)convertView.getTag();
		}//end if(convertView == null)
		
		imageLoader.displayImage(bean.getImgUrl(), viewHolder.image, displayOptions);
		// Appending an empty string shows a null type or content as the text "null" instead of
		// throwing.
		viewHolder.titleText.setText(bean.getManageType() + "");
		viewHolder.contentText.setText(bean.getTypeContent() + "");
		return convertView;
	}//end public View getView(int position, View convertView, ViewGroup parent)
	
}//end public class MoneyManageAdapter extends BaseAdapter
