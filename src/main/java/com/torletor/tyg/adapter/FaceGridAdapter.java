/*
 * Backs an emoji grid in which getCount, getItem and getView all read one resIds array, so
 * position n shows and returns resIds[n]. getItemId is the position itself.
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
 * 一页表情的网格，位置与表情资源ID数组一一对应
 */
public class FaceGridAdapter extends BaseAdapter {
	private Context context;
	private Integer[] resIds;

	public FaceGridAdapter(Context context, Integer[] resIds) {
		this.context = context;
		this.resIds = resIds;
	}

	@Override
	public int getCount() {
		return resIds.length;
	}

	@Override
	public Object getItem(int position) {
		return resIds[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell keeps its inflated layout and only its image resource is replaced, so
		// each cell shows the id for its current position.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_write_face, parent, false);
		}
		((ImageView) convertView.findViewById(R.id.iv_write_face)).setImageResource(resIds[position]);
		return convertView;
	}
}
