package com.torletor.tyg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.torletor.tyg.R;
import com.torletor.tyg.bean.InterestBean;

import java.util.List;

/**
 * 兴趣标签配置界面的适配器
 *
 */
public class InterestAdapter extends BaseAdapter {
	/**
	 * interests and checkedStates are index-aligned. checkedStates needs at least as many entries
	 * as interests, or getView throws IndexOutOfBoundsException.
	 */
	private List<InterestBean> interests; // 显示的标签数据
	private Context context; // 所处的界面
	private LayoutInflater inflater; // 用于加载数据
	private List<Boolean> checkedStates;// 选择的状态列表

	public InterestAdapter(List<InterestBean> interests, Context context, List<Boolean> checkedStates) {
		this.interests = interests;
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		this.checkedStates = checkedStates;
	}//end public InterestAdapter(List<InterestBean> interests, Context context, List<Boolean> checkedStates)
	
	/**
	 * 直接设置显示的列
	 * @param interests 新的显示的列
	 */
	public void setInterests(List<InterestBean> interests) {
		// Either list can be replaced on its own. Keep the lengths matched when swapping one of
		// them.
		this.interests = interests;
		notifyDataSetChanged();
	}//end public void setInterests(List<InterestBean> interests)
	
	/**
	 * 设置Checkbox的选择状态
	 * @param checkedStates 选择的状态列表
	 */
	public void setCheckedStates(List<Boolean> checkedStates) {
		this.checkedStates = checkedStates;
		notifyDataSetChanged();
	}//end public void setCheckedStates(List<Boolean> checkedStates)

	@Override
	public int getCount() {
		// interests must not be null.
		return interests.size();
	}//end public int getCount()

	@Override
	public Object getItem(int position) {
		return interests.get(position);
	}//end public Object getItem(int position)

	@Override
	public long getItemId(int position) {
		return position;
	}//end public long getItemId(int position)

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		InterestViewHolder viewHolder = null;
		// The bean is read before the holder is resolved. Only its tag name is used, on the middle
		// box.
		final InterestBean interest = (InterestBean) getItem(position);
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.interest_item, null);
			viewHolder = new InterestViewHolder(this);
			viewHolder.primaryCheck = (CheckBox)convertView.findViewById(R.id.itemOneCheck);
			viewHolder.secondaryCheck = (CheckBox)convertView.findViewById(R.id.itemTwoCheck);
			viewHolder.tertiaryCheck = (CheckBox)convertView.findViewById(R.id.itemThreeCheck);
			
			convertView.setTag(viewHolder);
		}
		else { //如果convertView非空，获取其保存的视图列表，提升效率
			viewHolder = (InterestViewHolder)convertView.getTag();
		}//end if(convertView == null)
		
		// All three boxes take the same state from checkedStates, so a row always shows one
		// selection state.
		viewHolder.primaryCheck.setChecked(checkedStates.get(position));
		viewHolder.secondaryCheck.setChecked(checkedStates.get(position));
		viewHolder.tertiaryCheck.setChecked(checkedStates.get(position));
		viewHolder.secondaryCheck.setText(interest.getTag_name());
		// The background is set in both branches because convertView may be recycled from a row in
		// the other state.
		if(!viewHolder.primaryCheck.isChecked()) {
			convertView.setBackgroundColor(context.getResources().getColor(R.color.giveup_blue));
		}//end if(!viewHolder.primaryCheck.isChecked())
		else {
			convertView.setBackgroundColor(context.getResources().getColor(R.color.very_light_blue));
		}//end else
		return convertView;
	}//end public View getView(int position, View convertView, ViewGroup parent)

}//end public class InterestAdapter extends BaseAdapter
