/*
 * Shows material categories, each as a name above a horizontal sublist of its images. Every bind
 * builds a fresh DrawableAdapter for the sublist and a MaterialItemClickListener that knows the
 * category position. A tap in the sublist reaches the MaterialItemClickCallback set through
 * setItemClickListener as the category position plus the image position.
 */
package com.torletor.tyg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torletor.tyg.R;
import com.torletor.tyg.domain.MaterialInfo;
import com.torletor.tyg.view.HorizontalListView;

import java.util.ArrayList;

public class MaterialAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<MaterialInfo> materials;
	/**
	 * Package-private so MaterialItemClickListener can read it; while it is null, sublist taps do
	 * nothing.
	 */
	MaterialItemClickCallback itemClickListener = null;
	
	public MaterialAdapter(Context context, ArrayList<MaterialInfo> materials) {
		this.context = context;
		this.materials = materials;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so getView is not asked for any rows.
		return materials != null? materials.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return materials != null? materials.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MaterialViewHolder vh = null;
		if(convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.material_item, null);		
			vh = new MaterialViewHolder(this);
			vh.imageList = (HorizontalListView)convertView.findViewById(R.id.materialImageList);
			vh.nameText = (TextView)convertView.findViewById(R.id.materialNameText);
			convertView.setTag(vh);
		}
		else {
			vh = (MaterialViewHolder)convertView.getTag();
		}//end if(convertView == null)
		
		vh.nameText.setText(materials.get(position).getMaterialName());
		// Rebuilt on every bind because a recycled row may now show a different category.
		DrawableAdapter adapter = new DrawableAdapter(context, materials.get(position).getImageId());
		vh.imageList.setAdapter(adapter);
		vh.imageList.setOnItemClickListener(new MaterialItemClickListener(this, position));
		return convertView;
	}//end public View getView(int position, View convertView, ViewGroup parent)
	
	public void setItemClickListener(MaterialItemClickCallback listener) {
		this.itemClickListener = listener;
	}

}//end class MaterialAdapter
