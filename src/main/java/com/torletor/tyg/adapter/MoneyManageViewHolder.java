package com.torletor.tyg.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 资金管理适配器保存的视图
 * 
 */
class MoneyManageViewHolder {
	/**
	 * Row tag holding the icon and both texts, so a recycled row is rebound without findViewById.
	 */
	final MoneyManageAdapter adapter;
	public ImageView image;//财产类别图标
	public TextView titleText;//标题
	public TextView contentText;//副标题的内容
	
	MoneyManageViewHolder(MoneyManageAdapter adapter) {
		this.adapter = adapter;
	}//end MoneyManageViewHolder(MoneyManageAdapter adapter)
}//end class MoneyManageViewHolder
