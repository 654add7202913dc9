/*
 * List adapter for comments, reusing the notice item layout through NoticeViewHolder. Each bind
 * fills the name, the emoji-rendered content and the relative date, and loads the avatar. The
 * arrow is hidden on the current user's own comments. CommentClickListeners are attached to the
 * arrow, with the comment, and to the avatar, with the user id. A comment aimed at another user
 * also starts a getUserCenter request, and AtUserNameCallback writes the result into the address,
 * name and time views.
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
import com.torletor.tyg.bean.CommentItemBean;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.RequestTask;
import com.torletor.tyg.prefs.ChatDao;
import com.torletor.tyg.prefs.PreferenceHelper;
import com.torletor.tyg.util2.EmojiUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class CommentAdapter extends BaseAdapter{

	private LayoutInflater inflater;
	Context context;
	private List<CommentItemBean> comments;
	private DisplayImageOptions displayOptions;
	private PreferenceHelper prefs;
	/**
	 * Read once in the constructor from key "userID" with an empty default, so it is never null in
	 * the equals check below.
	 */
	String currentUserId;
	ChatDao dataCache;
	ImageLoader imageLoader = ImageLoader.getInstance();
	
	public CommentAdapter(Context context,List<CommentItemBean> comments){
		this.context = context;
		this.comments = comments;
		inflater = LayoutInflater.from(this.context);
		
		displayOptions = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.default_avatar_small)
		.showImageForEmptyUri(R.drawable.default_avatar_small)
		.showImageOnFail(R.drawable.default_avatar_small).cacheInMemory(true)
		.cacheOnDisc(true).displayer(new SimpleBitmapDisplayer())
				.imageScaleType(ImageScaleType.NONE)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		
		prefs = PreferenceHelper.getInstance(context);
		currentUserId = prefs.getString("userID", "");
		dataCache = ChatDao.getInstance(context);
	}
	@Override
	public int getCount() {
		// A null list counts as zero rows.
		return comments == null ? 0 : comments.size();
	}

	@Override
	public Object getItem(int position) {
		// An out-of-range position returns null instead of throwing; getView reads the list
		// directly.
		if(position < 0 || position >= comments.size()){
			return null;
		}
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentItemBean comment = comments.get(position);
		NoticeViewHolder holder;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.notice_item_layout, null);
			
			holder = new NoticeViewHolder(this);
			holder.avatarView = (ImageView) convertView.findViewById(R.id.feed_avatar);
			holder.nameView = (TextView) convertView.findViewById(R.id.feed_name);
			holder.timeView = (TextView) convertView.findViewById(R.id.feed_time);
			holder.addressView = (TextView) convertView.findViewById(R.id.feed_address);
			holder.contentView = (TextView) convertView.findViewById(R.id.feed_content);
			holder.dateView = (TextView) convertView.findViewById(R.id.feed_gender_age);
			holder.arrowView = (ImageView) convertView.findViewById(R.id.message_go);
			convertView.setTag(holder);
		}else{
			holder = (NoticeViewHolder) convertView.getTag();
		}
		
		holder.nameView.setText(comment.getUser_name());
		
		// Comments with an at-user id start a user-center request on every bind. The session id
		// from key "sId" is appended to the URL, and the callback fills the holder's address, name
		// and time views.
		if(!TextUtils.isEmpty(comment.getAt_user_id())){
			List<NameValuePair> params = new ArrayList<NameValuePair>();
	    	params.add(new BasicNameValuePair("userId", comment.getAt_user_id()));
	    	
	    	RequestTask task = new RequestTask(context,
	    			"http://api.example:8080/demoapi.php?apiName=getUserCenter&sID=" + prefs.getString("sId",""),
	    			new AtUserNameCallback(this,holder.addressView,holder.nameView,holder.timeView), params);
			   task.execute(BaseObject.class);
		}else{
			// Without an at-user, the time and address views are cleared so a recycled row does
			// not show the previous lookup's text.
			holder.timeView.setText("");
			holder.addressView.setText("");
		}
		
		holder.contentView.setText(EmojiUtils.replaceEmojiCodes(context,comment.getComment_content()));
		holder.dateView.setText(com.torletor.tyg.util2.DateUtils.formatRelativeTime(comment.getComment_date()));
		
		// The arrow is hidden on the current user's own comments and shown on all others.
		if(currentUserId.equals(comment.getUser_id())){
			holder.arrowView.setVisibility(View.GONE);
		}else{
			holder.arrowView.setVisibility(View.VISIBLE);
		}
		// Both listeners are replaced on every bind, so a recycled row acts on the comment it now
		// shows.
		holder.arrowView.setOnClickListener(new CommentClickListener(this,comment));
		holder.avatarView.setOnClickListener(new CommentClickListener(this,comment.getUser_id()));
		// No loading listener is given; the display options supply the stub, empty and failure
		// images.
		imageLoader.displayImage(comment.getUser_avatar(), holder.avatarView,displayOptions);
		return convertView;
	}

}
