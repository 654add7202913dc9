/*
 * List adapter for party notices. Each row shows the name, date, location, participant count and
 * avatar. It gets a ResponseClickListener and a CancelClickListener bound to its holder, notice
 * and position. Those listeners call changeParty, which posts the party id and action sign with
 * the session id. An ActionCallback then updates the row and the notices list. context, action and
 * notices have package access so these helper classes can reach them.
 */
package com.torletor.tyg.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.torletor.tyg.R;
import com.torletor.tyg.bean.ActivityNoticeBean;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.RequestTask;
import com.torletor.tyg.prefs.PreferenceHelper;
import com.torletor.tyg.util2.ImageUtils;
import com.torletor.tyg.util2.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PartyAdapter extends BaseAdapter{

	private LayoutInflater inflater;
	Context context; 
	/**
	 * The last action sign set by a click listener: "0" from refuse, "2" or "3" from the response
	 * button.
	 */
	String action;
	/**
	 * Shared with ActionCallback, which removes entries or rewrites a notice's party number in
	 * place.
	 */
	List<ActivityNoticeBean> notices;
	private DisplayImageOptions displayOptions;
	private ImageLoader imageLoader;
	
	public PartyAdapter(Context context,List<ActivityNoticeBean> notices) {
		this.context = context;
		this.notices = notices;
		inflater = LayoutInflater.from(this.context);
		
		imageLoader = ImageLoader.getInstance();
		if(!imageLoader.isInited()){
			ImageUtils.initImageLoader(this.context);
		}
		
		displayOptions = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.default_avatar)
		.showImageForEmptyUri(R.drawable.default_avatar)
		.showImageOnFail(R.drawable.default_avatar).cacheInMemory(true)
		.cacheOnDisc(true).displayer(new SimpleBitmapDisplayer())
				.imageScaleType(ImageScaleType.NONE)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}
	
	@Override
	public int getCount() {
		return notices.size();
	}

	@Override
	public Object getItem(int position) {
		return notices.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ActivityNoticeBean notice = (ActivityNoticeBean)getItem(position);
		PartyHolder holder;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.hot_party_item, null);
			holder = new PartyHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.hot_content);
			holder.dateView = (TextView) convertView.findViewById(R.id.hot_date);
			holder.avatar = (ImageView) convertView.findViewById(R.id.hot_avatar);
			holder.locationView = (TextView) convertView.findViewById(R.id.hot_place);
			holder.numberView = (TextView) convertView.findViewById(R.id.hot_counter);
			holder.responseButton = (Button) convertView.findViewById(R.id.hot_response);
			holder.refuseButton = (Button) convertView.findViewById(R.id.hot_delete);
			convertView.setTag(holder);
		}else{
			holder = (PartyHolder) convertView.getTag();
		}
		
		holder.nameView.setText(notice.getParty_name());
		holder.dateView.setText(notice.getParty_date());
		holder.locationView.setText(notice.getParty_location());
		// The count is shown as the notice's string; ActionCallback later parses this text as an
		// integer.
		holder.numberView.setText(notice.getParty_number());
		
		imageLoader.displayImage(notice.getParty_avatar(), holder.avatar,
				displayOptions, new AvatarLoadingListener(this,holder.avatar));
		
		// New listeners are made on every bind with the current position, so a recycled row acts
		// on the notice it now shows.
		holder.responseButton.setOnClickListener(new ResponseClickListener(this,holder,notice,position));
		
		holder.refuseButton.setOnClickListener(new CancelClickListener(this,notice,holder,position));
		
		return convertView;
	}

	/**
	 * @param action 响应或者取消
	 * @param callback 回调
	 */
	final void changeParty(String partyId,String action,ActionCallback callback){
    	// The session id comes from key "sId", empty when not stored.
    	PreferenceHelper helper = PreferenceHelper.getInstance(context);
    	String sessionId = helper.getString("sId","");

    	List<NameValuePair> params = new ArrayList<NameValuePair>();
    	params.add(new BasicNameValuePair("pid", partyId));
    	params.add(new BasicNameValuePair("sign", action));
    	
    	RequestTask task = new RequestTask(context,
    			"http://api.example:8080/demoapi.php?apiName=changeParty&sID=" + sessionId,
    			callback, params);
		   
		 // The request runs only when a network is available. Otherwise only a long toast is shown
		 // and the callback gets no result.
		 if(NetworkUtils.isNetworkAvailable(context)){
			 task.execute(BaseObject.class);
		 }else{
			 Toast.makeText(context, R.string.no_internet,Toast.LENGTH_LONG).show();
		 }
	}
    
    public void setNotices(List<ActivityNoticeBean> notices) {
		// Replaces the list and rebinds rows, which also gives their listeners fresh positions.
		this.notices = notices;
		notifyDataSetChanged();
	}
}
