/*
 * List adapter for the conversation list. Each ChatBean row shows its name, emoji-rendered last
 * message, relative time and avatar. An unread badge takes its count from the Easemob conversation
 * for the bean's user id. Rows are recycled through a ChatHolder in the view tag. setChats and
 * removeChat change the list and refresh it.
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

import com.easemob.chat.EMChatManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.torletor.tyg.R;
import com.torletor.tyg.bean.ChatBean;
import com.torletor.tyg.util2.DateUtils;
import com.torletor.tyg.util2.EmojiUtils;
import com.torletor.tyg.util2.ImageUtils;

import java.util.List;

public class ChatListAdapter extends BaseAdapter{

	private List<ChatBean> chats;
	private Context context;
	private LayoutInflater inflater;
	private DisplayImageOptions displayOptions;
	private ImageLoader imageLoader;
	
	public ChatListAdapter(Context context,List<ChatBean> chats){
		this.context = context;
		this.chats = chats;
		imageLoader = ImageLoader.getInstance();
		// The shared loader must be configured before displayImage is used, so ImageUtils
		// initialises it here if nothing has yet.
		if(!imageLoader.isInited()){
			ImageUtils.initImageLoader(this.context);
		}
		inflater = LayoutInflater.from(this.context);
		displayOptions = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.default_avatar_small)
				.showImageForEmptyUri(R.drawable.default_avatar_small)
				.showImageOnFail(R.drawable.default_avatar_small)
				.cacheInMemory(true).cacheOnDisc(true)
				.displayer(new SimpleBitmapDisplayer())
				.imageScaleType(ImageScaleType.NONE)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}
	
	/**
	 * 更新最新的聊天消息
	 * 
	 * @param chats
	 */
	public void setChats(List<ChatBean> chats) {
		this.chats = chats;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return chats.size();
	}

	@Override
	public Object getItem(int position) {
		return chats.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChatBean bean = chats.get(position);
		ChatHolder holder;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.contact_item_layout,null);
			holder = new ChatHolder(this);
			holder.avatar = (ImageView) convertView.findViewById(R.id.contact_avatar);
			holder.nameView = (TextView) convertView.findViewById(R.id.contact_name);
			holder.lastMessageView = (TextView) convertView.findViewById(R.id.contact_last_message); 
			holder.timeView = (TextView) convertView.findViewById(R.id.hot_date);
			holder.unreadView = (TextView) convertView.findViewById(R.id.unread_count_bt);
			convertView.setTag(holder);
		}else{
			holder = (ChatHolder) convertView.getTag();
		}
		
		holder.lastMessageView.setText(EmojiUtils.replaceEmojiCodes(context,
				bean.getLastMsg()));
		holder.timeView.setText(DateUtils.formatRelativeTime(bean.getLastTime()));
		holder.nameView.setText(bean.getName());
		
		imageLoader.displayImage(bean.getImgUrl(), holder.avatar, displayOptions, 
				new ChatAvatarLoadingListener(this,holder.avatar));
		
		// The unread count is queried from the chat manager on every bind, using the bean's user
		// id as the conversation key.
		int unread = EMChatManager.getInstance().getConversation(bean.getUserId())
				.getUnreadMsgCount();
		// The badge shows only when the last message text is non-empty and the count is positive;
		// with 3 unread it reads "3". Otherwise it is GONE, which also hides a badge left on a
		// recycled row.
		if (!TextUtils.isEmpty(holder.lastMessageView.getText()) && unread > 0) {
			holder.unreadView.setVisibility(View.VISIBLE);
			holder.unreadView.setText(String.valueOf(unread));
		} else {
			holder.unreadView.setVisibility(View.GONE);
		}
		return convertView;
	}
	
	public void removeChat(int position) {
		// A position outside the list is ignored and no refresh is sent.
		if (position >= 0 && position < chats.size()) {
			chats.remove(position);
			notifyDataSetChanged();
		}
	}
}
