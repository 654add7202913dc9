/*
 * Supplies a fixed row of color choices, each drawn as an icon on a background that shows whether
 * it is selected. The caller owns the selection array and passes a new one through
 * setSelectedStates, which redraws the list. getItem returns the entry of colorValues at the same
 * index as the icon.
 */
package com.torletor.tyg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.torletor.tyg.R;

/**
 * 颜色设置的滑动列表 Adapter
 * 
 */
public class ColorAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Icons for the choices; its length of ten sets getCount, and index i here matches index i in
	 * colorValues.
	 */
	private int[] imageResIds = { R.drawable.bg_qing, R.drawable.bg_bai,
			R.color.yellow, R.color.white, R.color.red, R.color.green,
			R.color.blue, R.color.black, R.color.lavender, R.color.purple };
	/**
	 * Index 0 is the background for an unselected choice, index 1 for a selected one.
	 */
	private int[] colorResIds = { R.color.bg_color_normal,
			R.color.bg_color_selected };
	/**
	 * Must hold at least as many entries as imageResIds, because getView reads it at every shown
	 * position.
	 */
	private boolean[] selectedStates;
	/**
	 * Public and static so other code can look up a value by the position reported from this list.
	 */
	public static long[] colorValues = { 0, 0, 0, 0xffffffL, 0xff0000L,
			0x00ff00L, 0x0000ffL, 0x804000L, 0xff00ffL, 0x9744bbL };

	public ColorAdapter(Context context, boolean[] selectedStates) {
		this.context = context;
		this.selectedStates = selectedStates;
	}// end public ColorAdapter(Context context, boolean[] selectedStates)
	
	/**
	 * 设置新的选择标志
	 * @param selectedStates 选择标志
	 */
	public void setSelectedStates(boolean[] selectedStates) {
		this.selectedStates = selectedStates;
		notifyDataSetChanged();
	}//end public void setSelectedStates(boolean[] selectedStates)

	@Override
	public int getCount() {
		return imageResIds.length;
	}

	@Override
	public Object getItem(int position) {
		// The long is boxed to a Long.
		return colorValues[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ColorViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.color_item, null);
			viewHolder = new ColorViewHolder(this);
			viewHolder.colorView = (ImageView) convertView
					.findViewById(R.id.colorContainer);
			viewHolder.iconView = (ImageView) convertView
					.findViewById(R.id.colorIcon);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ColorViewHolder) convertView.getTag();
		}

		// For example, if selectedStates[3] is true, row 3 gets the color from colorResIds[1], and
		// every other row gets colorResIds[0].
		if (selectedStates[position]) {
			viewHolder.colorView.setBackgroundColor(context.getResources()
					.getColor(colorResIds[1]));
		} else {
			viewHolder.colorView.setBackgroundColor(context.getResources()
					.getColor(colorResIds[0]));
		}
		viewHolder.iconView.setImageResource(imageResIds[position]);

		return convertView;
	}

}// end public class ColorAdapter extends BaseAdapter
