/*
 * Adapter for a list of group parties, where each row shows a user name, a party name and an
 * on/off switch. Rows are recycled through a GroupItemViewHolder stored as the view tag. Every
 * bind attaches a new PartySwitchListener for that row's bean. The listener sends the toggle
 * request using this adapter's package-visible groupId, sessionId and context.
 */
package com.torletor.tyg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torletor.tyg.R;
import com.torletor.tyg.bean.GroupActivitiesBean;
import com.torletor.tyg.prefs.PreferenceHelper;
import com.torletor.tyg.view.SwitchButton;

import java.util.List;

public class GroupActivitiesAdapter extends BaseAdapter {

	/**
	 * Package-visible so PartySwitchListener can build its request from them.
	 */
	String groupId;
	String sessionId;
	Context context;
	private List<GroupActivitiesBean> items;
	private LayoutInflater inflater;

	/**
	 * Replaces the list reference and refreshes the rows.
	 */
	public void setItems(List<GroupActivitiesBean> items) {
		this.items = items;
		this.notifyDataSetChanged();
	}

	private PreferenceHelper prefs;

	public GroupActivitiesAdapter(Context context,
			List<GroupActivitiesBean> items, String groupId) {
		this.context = context;
		this.items = items;
		this.groupId = groupId;
		inflater = LayoutInflater.from(this.context);
		prefs = PreferenceHelper.getInstance(context);
		// Read once at construction; a session id stored later is not seen by this adapter.
		sessionId = prefs.getString("sId", "");
	}

	@Override
	public int getCount() {
		// items must be non-null, or counting the rows throws.
		return items.size();
	}

	@Override
	public Object getItem(int pos) {
		return items.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		GroupItemViewHolder holder;
		final GroupActivitiesBean item = (GroupActivitiesBean) getItem(position);
		if (view == null) {
			// Inflated only when there is no recycled view; the holder is then stored as its tag
			// for reuse.
			view = inflater.inflate(R.layout.item_party_list, null);
			holder = new GroupItemViewHolder(this);
			holder.switchView = (SwitchButton) view.findViewById(R.id.sb_switch);
			holder.nameView = (TextView) view.findViewById(R.id.tv_user_name);
			holder.partyView = (TextView) view.findViewById(R.id.tv_party_name);

			view.setTag(holder);
		} else {
			holder = (GroupItemViewHolder) view.getTag();
		}

		// The old listener is removed before setChecked. Otherwise, restoring a recycled row (A
		// on, now showing B off) would fire A's listener and send status "0" for A.
		holder.switchView.setOnCheckedChangeListener(null);
		holder.switchView.setChecked(item.isFlag());
		holder.switchView
				.setOnCheckedChangeListener(new PartySwitchListener(this,
						item));

		holder.nameView.setText(item.getUser_name());
		holder.partyView.setText(item.getParty_name());
		return view;
	}

}
