/*
 * Lists a user's topic groups as rows with an avatar, a name and a summary. The caller supplies
 * the image loader. Each avatar load gets a GroupImageLoadListener that rounds the loaded image,
 * or a default avatar on failure, and sets it on that row's avatar view. Row views are recycled
 * through a UserGroupViewHolder stored as the tag.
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
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.torletor.tyg.R;
import com.torletor.tyg.bean.GroupBean;

import java.util.List;

/**
 * 用于个人主页的话题组列表的Adapter
 * 
 */
public class UserGroupAdapter extends BaseAdapter {
	private List<GroupBean> groups;
	/**
	 * Package-private so GroupImageLoadListener can read resources for the fallback avatar.
	 */
	Context context;
	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	public UserGroupAdapter(Context context, List<GroupBean> groups,
			ImageLoader imageLoader) {
		this.context = context;
		this.groups = groups;
		this.imageLoader = imageLoader;
		inflater = LayoutInflater.from(this.context);

		// The default avatar covers loading, an empty address and failure; on failure the listener
		// then replaces it with a rounded copy.
		displayOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.default_avatar_icon)
				.showImageForEmptyUri(R.drawable.default_avatar_icon)
				.showImageOnFail(R.drawable.default_avatar_icon).cacheInMemory(true)
				.cacheOnDisc(true).displayer(new SimpleBitmapDisplayer())
				.imageScaleType(ImageScaleType.NONE)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
	public int getCount() {
		return groups.size();
	}

	@Override
	public Object getItem(int position) {
		return groups.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GroupBean bean = (GroupBean) getItem(position);
		UserGroupViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new UserGroupViewHolder(this);
			convertView = inflater.inflate(R.layout.user_group_item, null);
			viewHolder.avatar = (ImageView) convertView
					.findViewById(R.id.groupAvatar2);
			viewHolder.abstractText = (TextView) convertView
					.findViewById(R.id.summaryText);
			viewHolder.nameText = (TextView) convertView
					.findViewById(R.id.groupName);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (UserGroupViewHolder) convertView.getTag();
		}

		viewHolder.abstractText.setText(bean.getGroup_abstract());
		viewHolder.nameText.setText(bean.getGroup_name());
		// The listener is bound to this row's avatar view, so the rounded result lands in the same
		// view the load was started for.
		imageLoader.displayImage(bean.getGroup_avatar(), viewHolder.avatar,
				displayOptions, new GroupImageLoadListener(this,
						viewHolder.avatar));

		return convertView;
	}// end public View getView(int position, View convertView, ViewGroup
		// parent)
	
	public void setGroups(List<GroupBean> groups) {
		// Only swaps the list; the caller has to call notifyDataSetChanged for the list view to
		// redraw.
		this.groups = groups;
	}

}// end public class UserGroupAdapter extends BaseAdapter
