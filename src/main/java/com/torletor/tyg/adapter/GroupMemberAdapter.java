/*
 * Shows group members as avatar-only rows. The constructor prepares the shared image loader and
 * display options in which one group head drawable serves as loading, empty and failure image.
 * setMembers can later swap the backing list, and each getView reads the member at its position
 * from whichever list is current.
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
import com.torletor.tyg.bean.GroupMemberBean;
import com.torletor.tyg.util2.ImageUtils;

import java.util.List;

public class GroupMemberAdapter extends BaseAdapter {

	private Context context;
	private List<GroupMemberBean> members;
	private ImageLoader imageLoader;
	private LayoutInflater inflater;
	private DisplayImageOptions displayOptions;
	public GroupMemberAdapter(Context context,List<GroupMemberBean> members){
		this.context = context;
		this.members = members;
		imageLoader = ImageLoader.getInstance();
		if(!imageLoader.isInited()){
			ImageUtils.initImageLoader(this.context);
		}
		inflater = LayoutInflater.from(this.context);
		// No scaling down is applied, and RGB_565 uses two bytes per pixel, halving memory against
		// four-byte ARGB_8888.
		displayOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.create_group_head)
				.showImageForEmptyUri(R.drawable.create_group_head).showImageOnFail(R.drawable.create_group_head)
				.cacheInMemory(true).cacheOnDisc(true) 
				.displayer(new SimpleBitmapDisplayer()).imageScaleType(ImageScaleType.NONE).
				bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}
	@Override
	public int getCount() {
		return members.size();
	}

	@Override
	public Object getItem(int position) {
		return members.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	public void setMembers(List<GroupMemberBean> members){
		// A null argument is ignored, so the adapter keeps its old list and getCount never sees
		// null. The list view refreshes only after notifyDataSetChanged.
		if(members!=null){
			this.members = members;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MemberViewHolder holder = null;
		if(convertView==null){
			convertView = inflater.inflate(R.layout.group_member_item, null);
			holder = new MemberViewHolder(this);
			holder.avatarView = (ImageView) convertView.findViewById(R.id.iv_item_join_user_instro_of_group);
			convertView.setTag(holder);
		}else{
			holder = (MemberViewHolder) convertView.getTag();
		}
		// The avatar URL is read from the current list at this position, so a row reflects
		// setMembers on its next redraw.
		imageLoader.displayImage(this.members.get(position).getUser_avatar(), holder.avatarView,displayOptions);
		return convertView;
	}
}
