/*
 * Binds a list of chat summaries to rows that show an avatar, the sender's name, the last message,
 * a relative time and an ignore button. The constructor sets up the shared image loader if nothing
 * has done so yet and fixes one set of display options. getView recycles row views through a
 * ChatViewHolder stored as the view's tag. Tapping ignore hands the row position to
 * IgnoreClickListener, which broadcasts it, and setChats swaps the list and redraws.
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
import com.torletor.tyg.bean.ChatBean;
import com.torletor.tyg.util2.DateUtils;
import com.torletor.tyg.util2.ImageUtils;

import java.util.List;

/**
 * 聊天消息Fragment的适配器
 *
 */
public class ChatAdapter extends BaseAdapter {
	private List<ChatBean> chats;// 显示消息
	/**
	 * Package-private so IgnoreClickListener can send its broadcast through it.
	 */
	Context context; // 上下文
	private LayoutInflater inflater;
	private ImageLoader imageLoader; // 图片加载器
	private DisplayImageOptions displayOptions;

	public ChatAdapter(Context context, List<ChatBean> chats) {
		this.context = context;
		this.chats = chats;
		imageLoader = ImageLoader.getInstance();
		// The loader is a process-wide singleton, so it is configured only on first use and later
		// adapters reuse that setup.
		if(!imageLoader.isInited()) {
			ImageUtils.initImageLoader(this.context);
		}
		
		inflater = LayoutInflater.from(this.context);
		// Images are cached in memory and on disk, shown without scaling and decoded as RGB_565,
		// which takes two bytes per pixel instead of four.
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
				.displayer(new SimpleBitmapDisplayer()).imageScaleType(ImageScaleType.NONE)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}// end public ChatAdapter(Context context, List<ChatBean> chats)

	@Override
	public int getCount() {
		return chats.size();
	}// end public int getCount()

	@Override
	public Object getItem(int position) {
		// On an empty list this returns the Integer 0 instead of indexing; otherwise position must
		// be below the list size.
		return chats.size() > 0 ? chats.get(position) : 0;
	}// end public Object getItem(int position)

	@Override
	public long getItemId(int position) {
		return position;
	}// end public long getItemId(int position)

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ChatBean bean = chats.get(position);
		ChatViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.chat_item, null);
			viewHolder = new ChatViewHolder(this);
			viewHolder.avatar = (ImageView) convertView
					.findViewById(R.id.ChatAvatar);
			viewHolder.nameText = (TextView) convertView
					.findViewById(R.id.chatFromName);
			viewHolder.lastMsgText = (TextView) convertView
					.findViewById(R.id.chatContent);
			viewHolder.timeText = (TextView) convertView.
					findViewById(R.id.chatLastTimeText);
			viewHolder.ignoreButton = (TextView) convertView
					.findViewById(R.id.chatIgnoreButton);
			convertView.setTag(viewHolder);
		}
		else {
			viewHolder = (ChatViewHolder)convertView.getTag();
		}
		// Appending an empty string turns a null name or message into the text "null" instead of
		// throwing.
		viewHolder.nameText.setText(bean.getName() + "");
		viewHolder.lastMsgText.setText(bean.getLastMsg() + "");
		// The last time is turned into a string the same way before DateUtils formats it relative
		// to now.
		viewHolder.timeText.setText(DateUtils.formatRelativeTime(bean.getLastTime() + ""));
		imageLoader.displayImage(bean.getImgUrl(), viewHolder.avatar, displayOptions);
		// A new listener is attached on every bind, so a recycled row reports its current
		// position, not the one it was first built for.
		viewHolder.ignoreButton.setOnClickListener(new IgnoreClickListener(this, position));
		return convertView;
	}// end public View getView(int position, View convertView, ViewGroup parent)
	
	public void setChats(List<ChatBean> chats) {
		this.chats = chats;
		// Makes the list call getCount and getView again against the new list.
		notifyDataSetChanged();
	}//end public void setChats(List<ChatBean> chats)

}// end public class ChatAdapter extends BaseAdapter
