/*
 * Binds a list of activity notice beans to list rows showing party name, date, location, number
 * and an avatar image. The constructor makes sure the shared image loader is configured. Each
 * getView call reuses or inflates a row, fills its text from the bean at that position and starts
 * an asynchronous avatar load with a callback tied to the row's image view.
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

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.torletor.tyg.R;
import com.torletor.tyg.bean.ActivityNoticeBean;
import com.torletor.tyg.util2.ImageUtils;

import java.util.List;

public class ActivityNoticeAdapter extends BaseAdapter{
	Context context;
	private List<ActivityNoticeBean> notices;
	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	public ActivityNoticeAdapter(Context context,List<ActivityNoticeBean> notices){
		this.context = context;
		this.notices = notices;
		inflater = LayoutInflater.from(context);
		imageLoader = ImageLoader.getInstance();
		// Configures the shared loader only if no earlier caller has done so, so several adapters
		// can be built in any order.
		if(!imageLoader.isInited()){
			ImageUtils.initImageLoader(this.context);
		}
		
		// Images are shown at their decoded size without scaling down, and RGB_565 stores two
		// bytes per pixel instead of four, halving bitmap memory.
		displayOptions=new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).displayer(new SimpleBitmapDisplayer())
				.imageScaleType(ImageScaleType.NONE).bitmapConfig(Bitmap.Config.RGB_565).build();
		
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
		ActivityNoticeBean notice = notices.get(position);
		PartyDetailHolder holder = null;
		// A fresh row caches its child views in a holder stored as the view tag; a recycled row
		// reads the holder back, skipping the lookups.
		if(convertView==null){ 
			convertView=inflater.inflate(R.layout.activity_notice_item,null);
			holder= new PartyDetailHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_party_name_activity_notice_item);
			holder.dateView = (TextView) convertView.findViewById(R.id.tv_party_date_activity_notice_item);
			holder.avatar = (ImageView) convertView.findViewById(R.id.iv_avatar_activity_notice_item);
			holder.locationView = (TextView) convertView.findViewById(R.id.tv_location_activity_notice_item);
			holder.numberView = (TextView) convertView.findViewById(R.id.tv_party_number_activity_notice_item);
			holder.responseButton = (Button) convertView.findViewById(R.id.btn_join_partydetail);
			holder.refuseButton = (Button) convertView.findViewById(R.id.btn_reject_partydetail);
			convertView.setTag(holder);
		}else{
			holder = (PartyDetailHolder) convertView.getTag();
		}
		holder.nameView.setText(notice.getParty_name());
		holder.dateView.setText(notice.getParty_date());
		holder.locationView.setText(notice.getParty_location());
		holder.numberView.setText(notice.getParty_number());
		// Load results go to a callback built around this row's image view.
		imageLoader.displayImage(notice.getParty_avatar(), holder.avatar,displayOptions,new ImageLoadCallback(this, holder.avatar));
		
		return convertView;
	}

}
