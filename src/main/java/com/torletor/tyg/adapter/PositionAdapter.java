/*
 * List adapter that shows each ChangeUserPositionBean's position info in a one-TextView row,
 * recycled through a PositionHolder kept in the view tag.
 */
package com.torletor.tyg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torletor.tyg.R;
import com.torletor.tyg.bean.ChangeUserPositionBean;

import java.util.List;

public class PositionAdapter extends BaseAdapter{

	private Context context;
	private LayoutInflater inflater;
	private List<ChangeUserPositionBean> positions;
	
	public PositionAdapter(Context context,List<ChangeUserPositionBean> positions){
		this.context = context;
		this.positions = positions;
		this.inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		// A null list gives zero rows, so the list does not call getItem or getView.
		return positions != null ? positions.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return positions.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids do not tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChangeUserPositionBean positionBean = (ChangeUserPositionBean)getItem(position);
		PositionHolder holder;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.position_item_layout, null);
			holder = new PositionHolder(this);
			holder.positionView = (TextView) convertView.findViewById(R.id.company_position);
			convertView.setTag(holder);
		}else{
			holder = (PositionHolder) convertView.getTag();
		}
		// Rebinding sets the text each time, so a recycled row never keeps an old position.
		holder.positionView.setText(positionBean.getPositionInfo());
		return convertView;
	}
}
