/*
 * Shows a list of group beans as rows with name, abstract and a round avatar. Construction
 * configures the shared image loader if needed and builds display options with a default avatar
 * for empty or failed loads. getView reuses rows through a holder and hands each avatar to an
 * AvatarLoadListener, which rounds the result into the row's image view.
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
import com.torletor.tyg.util2.ImageUtils;

import java.util.List;

public class GroupAdapter extends BaseAdapter {
	Context context;
	private List<GroupBean> groups;
	private ImageLoader imageLoader;
	private LayoutInflater inflater;
	private DisplayImageOptions displayOptions;

	public GroupAdapter(Context context,List<GroupBean> groups){
		this.context = context;
		this.groups = groups;
		imageLoader = ImageLoader.getInstance();
		if(!imageLoader.isInited()){
			ImageUtils.initImageLoader(this.context);
		}
		inflater = LayoutInflater.from(this.context);
		// EXACTLY scaling decodes the image down to the exact target view size, and EXIF
		// orientation is honoured when decoding.
		displayOptions = new DisplayImageOptions.Builder()
		.cacheInMemory(true).cacheOnDisc(true)//允许加载图片并缓存图片
		.showImageForEmptyUri(R.drawable.default_avatar1)//URI为空或者null时返回的图片
		.showImageOnFail(R.drawable.default_avatar1)//不管是内容还是URI为空，在加载失败的情况下显示的图片
		.considerExifParams(true)//启用EXIF和JPEG图像格式
		.bitmapConfig(Bitmap.Config.RGB_565)//图片加载解码的属性设置
		.displayer(new SimpleBitmapDisplayer()).imageScaleType(ImageScaleType.EXACTLY).build();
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
		GroupBean item = (GroupBean) this.getItem(position);
		GroupViewHolder holder = null;
		// New rows find their child views once and store them in a holder tag that recycled rows
		// read back.
		if(convertView==null){
			convertView=inflater.inflate(R.layout.group_list_item,null);
			holder = new GroupViewHolder(this);
			holder.avatar = (ImageView) convertView.findViewById(R.id.iv_avatar_groups);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_group_name_group_list_item);
			holder.abstractView = (TextView) convertView.findViewById(R.id.tv_business_group_list_item);
			holder.infoView = (TextView) convertView.findViewById(R.id.tv_group_info_group_list_item);
			convertView.setTag(holder);
		}else{
			holder = (GroupViewHolder) convertView.getTag();
		}
		holder.nameView.setText(item.getGroup_name());
		holder.abstractView.setText(item.getGroup_abstract());
		// A group without an avatar URL gets the loader's empty-URI placeholder.
		String group_avatar_url=item.getGroup_avatar();
		String imageName=group_avatar_url==null?null:group_avatar_url.substring(group_avatar_url.lastIndexOf("/")+1);
		// The listener sets the rounded bitmap on the same image view, so a finished load replaces
		// what the display options put there.
		imageLoader.displayImage(item.getGroup_avatar(),holder.avatar,displayOptions,new AvatarLoadListener(this, holder.avatar));
		
		return convertView;
	}

	/**
	 * Appends in place to the list given to the constructor, so that caller-owned list grows too.
	 * Rows only change after notifyDataSetChanged is called, and a null list throws.
	 */
	public void addGroups(List<GroupBean> list) {
		groups.addAll(list);
	}
	
}
