/*
 * Lists group managers by user name, one text view per row, recycling rows through a holder kept
 * in each view's tag.
 */
package com.torletor.tyg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torletor.tyg.R;
import com.torletor.tyg.bean.GroupManager;

import java.util.List;

public class GroupManagerAdapter extends BaseAdapter {
	private Context context;
	private List<GroupManager>managers;
	private LayoutInflater inflater;
    public GroupManagerAdapter(Context context,List<GroupManager> managers){
    	this.context = context;
    	this.managers = managers;
    	inflater = LayoutInflater.from(this.context);
    }
	@Override
	public int getCount() {
		return managers.size();
	}

	@Override
	public Object getItem(int position) {
		return managers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are inflated only when no recycled view is offered; otherwise the cached text view
		// is reused and only its text is replaced.
		GroupManager manager = managers.get(position);
		ManagerViewHolder holder = null;
		if(convertView==null){
			convertView = inflater.inflate(R.layout.group_manager_item, null);
			holder = new ManagerViewHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_group_manager_group_list_item);
			convertView.setTag(holder);
		}else{
			holder = (ManagerViewHolder) convertView.getTag();
		}
		holder.nameView.setText(manager.getUser_name());
		return convertView;
	}
	/**
	 * 添加数据
	 * @param lists
	 */
	public void addManagers(List<GroupManager> lists){
		// Appends to the list passed to the constructor, which the caller shares; the list view
		// reflects it only after notifyDataSetChanged.
		managers.addAll(lists);
	}

}
