package com.torletor.tyg.adapter;

import android.view.View;
import android.widget.AdapterView;

/**
 * 给物料里的子列表条目添加点击事件
 *
 */
class MaterialItemClickListener implements AdapterView.OnItemClickListener {
	final MaterialAdapter adapter;
	private final int position;
	
	MaterialItemClickListener(MaterialAdapter adapter, final int position) {
		this.adapter = adapter;
		this.position = position;
	}//end MaterialItemClickListener(MaterialAdapter adapter, final int position)

	/**
	 * Passes the category position captured at bind time, then pos, the image's index in the
	 * sub-list. Does nothing when no callback is set.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		//如果设置了回调，就调用指定方法
		if(adapter.itemClickListener != null) {
			adapter.itemClickListener.onSubItemClick(position, pos);
		}//end if(itemClickListener != null)
	}//end public void onItemClick(AdapterView<?> parent, View view, int pos, long id)
	
}//end class MaterialItemClickListener implements OnItemClickListener
