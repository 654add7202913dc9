/*
 * List adapter for the messages of one conversation, choosing a left or right bubble layout from
 * each ChatContentBean's type. Rows are recycled through a ChatContentHolder kept in the view tag.
 * Each bind loads an avatar, formats the time as relative text and replaces emoji codes in the
 * message. setContents swaps the data and refreshes the list. setAvatarUrls does not notify, so
 * new URLs show as rows are next bound.
 */
package com.torletor.tyg.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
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
import com.torletor.tyg.bean.ChatContentBean;
import com.torletor.tyg.util2.EmojiUtils;

import java.util.List;

public class ChatContentAdapter extends BaseAdapter{
	
	private Context context;
	private List<ChatContentBean> contents;
	private LayoutInflater inflater;
	/**
	 * Shared display options: the small default avatar is shown while loading, for an empty URI
	 * and on failure, with memory and disk caching and RGB_565 bitmaps.
	 */
	private DisplayImageOptions displayOptions;
	/**
	 * Empty by default; while empty, type 1 rows fall back to friendAvatarUrl.
	 */
	private String userAvatarUrl = "";
	private String friendAvatarUrl = "";
	private ImageLoader imageLoader;
	
	public ChatContentAdapter(Context context,List<ChatContentBean> contents,
			ImageLoader imageLoader){
		this.context = context;
		this.contents = contents;
		this.inflater = LayoutInflater.from(this.context);
		displayOptions = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.default_avatar_small)
		.showImageForEmptyUri(R.drawable.default_avatar_small)
		.showImageOnFail(R.drawable.default_avatar_small)
		.cacheInMemory(true)
		.cacheOnDisc(true)
		.displayer(new SimpleBitmapDisplayer())
		.imageScaleType(ImageScaleType.NONE)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.build();
		this.imageLoader = imageLoader;
	}

	/**
	 * 更新最新的最新消息
	 * @param contents
	 */
	public void setContents(List<ChatContentBean> contents){
		this.contents = contents;
		// Notifying makes the list rebind every visible row from the new data.
		notifyDataSetChanged();
	}
	
	/**
	 * 更新头像的链接
	 * @param userAvatarUrl 右侧消息(类型1)的头像链接
	 * @param friendAvatarUrl 其余消息的头像链接
	 */
	public void setAvatarUrls(String userAvatarUrl,String friendAvatarUrl){
		this.userAvatarUrl = userAvatarUrl;
		this.friendAvatarUrl = friendAvatarUrl;
	}
	
	@Override
	public int getCount() {
		return contents.size();
	}

	@Override
	public Object getItem(int position) {
		return contents.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChatContentBean content = (ChatContentBean)getItem(position);
		ChatContentHolder holder;
		if(convertView == null){
			holder = new ChatContentHolder(this);
			// Type 0 gets the left layout and background, type 1 the right layout and right
			// bubble.
			int layout = 1;
			int background = 1;
			switch(getItemViewType(position)){
			case 0:
				layout = R.layout.chat_left_layout;
				background = R.drawable.frag_bk_pic;
				convertView = inflater.inflate(layout, null);
				break;
			case 1:
				layout = R.layout.chat_right_layout;
				background = R.drawable.mbub_right;
				convertView = inflater.inflate(layout, null);
				break;
			}
			
			holder.avatar = (ImageView) convertView.findViewById(R.id.contact_avatar);
			holder.contentView = (TextView) convertView.findViewById(R.id.contact_last_message);
			// The background is set only when the row is inflated. This holds because the list
			// recycles a view only into a row of the same view type.
			holder.contentView.setBackgroundResource(background);
			holder.timeView = (TextView) convertView.findViewById(R.id.contact_time);
			holder.extraView = (TextView) convertView.findViewById(R.id.chat_content_extra_time);
			convertView.setTag(holder);
		}else{
			holder = (ChatContentHolder) convertView.getTag();
		}
		
		// Type 1 rows use userAvatarUrl when it is set. All other rows, and type 1 rows while it
		// is empty, use friendAvatarUrl. A new loading listener is made on each bind.
		if (!TextUtils.isEmpty(userAvatarUrl)
				&& getItemViewType(position) == 1) {
			imageLoader.displayImage(userAvatarUrl, holder.avatar,
					displayOptions, new ContentAvatarLoadingListener(this,
							holder.avatar));
		} else {
			imageLoader.displayImage(friendAvatarUrl, holder.avatar,
					displayOptions, new ContentAvatarLoadingListener(this,
							holder.avatar));
		}
		
		// The extra view is cleared on every bind so a recycled row does not keep earlier text.
		holder.extraView.setText("");
		holder.timeView.setText(com.torletor.tyg.util2.DateUtils
				.formatRelativeTime(content.getTime()));
		holder.contentView.setText(EmojiUtils.replaceEmojiCodes(context, content.getContent()));
		
		return convertView;
	}
	
	@Override
	public int getItemViewType(int position) {
		// The type string is parsed as an integer: "0" selects the left layout and "1" the right.
		// Non-numeric text throws NumberFormatException.
		return Integer.parseInt(contents.get(position).getType());
	}
	
	@Override
	public int getViewTypeCount() {
		// Matches the two values getItemViewType returns, so the list keeps separate recycle pools
		// for left and right rows.
		return 2;
	}
}
