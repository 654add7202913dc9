/*
 * Lists topic groups as rows whose underlined name opens the topic screen when tapped. The caller
 * passes in the image loader, and the adapter builds options that show a default avatar while
 * loading, for an empty address and on failure. getView recycles rows through a ContactHolder kept
 * as the view tag. TopicClickListener reads the package-private context to start TopicActivity
 * with the chosen group.
 */
package com.torletor.tyg.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.torletor.tyg.R;
import com.torletor.tyg.bean.GroupBean;

import java.util.ArrayList;

/**
 * 用于显示ActivityGroup的主页
 *
 */
public class GroupListAdapter extends BaseAdapter {
	private ArrayList<GroupBean> groups; //所有的话题
	/**
	 * Package-private because TopicClickListener uses it to start the activity.
	 */
	Context context; //上下文
	private DisplayImageOptions displayOptions; //显示图片的加载选项
	private LayoutInflater inflater;
	private ImageLoader imageLoader; //图片加载器
	
	public GroupListAdapter(Context context, ArrayList<GroupBean> groups, ImageLoader imageLoader) {
		this.groups = groups;
		this.context = context;
		this.imageLoader = imageLoader;
		
		// The same default avatar fills the loading, empty-address and failure cases, so a
		// recycled row shows the default instead of its previous image while the new one loads.
		displayOptions = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.default_avatar_icon)
		.showImageForEmptyUri(R.drawable.default_avatar_icon)
		.showImageOnFail(R.drawable.default_avatar_icon)
		.cacheInMemory(true).cacheOnDisc(true).displayer(new SimpleBitmapDisplayer())
		.imageScaleType(ImageScaleType.NONE)
		.bitmapConfig(Bitmap.Config.RGB_565).build();
		
		inflater = LayoutInflater.from(this.context);
	}//end public GroupListAdapter(Context context, ArrayList<GroupBean> groups, ImageLoader imageLoader)

	@Override
	public int getCount() {
		return groups.size();
	}//end public int getCount()

	@Override
	public Object getItem(int position) {
		return groups.get(position);
	}//end public Object getItem(int position)

	@Override
	public long getItemId(int position) {
		return position;
	}//end public long getItemId(int position)

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// getItem indexes the list directly, so position must be within it.
		final GroupBean bean = (GroupBean)getItem(position);
		ContactHolder viewHolder = null;
		
		if(convertView == null) {
			viewHolder = new ContactHolder(this);
			convertView = inflater.inflate(R.layout.activity_group_cell3, null);
			viewHolder.avatar = (ImageView)convertView.findViewById(R.id.groupAvatar2);
			viewHolder.nameView = (TextView)convertView.findViewById(R.id.groupName);
			convertView.setTag(viewHolder);
		}//end if(convertView == null)
		else {
			viewHolder = (ContactHolder)convertView.getTag();
		}//end else
		
		viewHolder.nameView.setText(bean.getGroup_name());
		// Sets the paint flags to the underline flag so the name looks like a link.
		viewHolder.nameView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		// The listener keeps this row's bean, so a tap on a recycled row opens the group it now
		// shows.
		viewHolder.nameView.setOnClickListener(new TopicClickListener(this, bean));
		
		//隐藏头像
		viewHolder.avatar.setVisibility(View.GONE);
		//加载话题头像
		imageLoader.displayImage(bean.getGroup_avatar(), viewHolder.avatar, displayOptions);		
		return convertView;
	}//end public View getView(int position, View convertView, ViewGroup parent)
	
}//end public class GroupListAdapter extends BaseAdapter
