/*
 * Message 102 carries a GroupListBean whose groups are appended to the adapter. The offset then
 * grows by 5, loadComplete is set, and the footer view is removed if one is attached.
 */
package com.torletor.app.activity;

import android.os.Handler;
import android.os.Message;

import com.torletor.tyg.bean.GroupBean;
import com.torletor.tyg.bean.GroupListBean;

import java.util.ArrayList;

class TypeGroupHandler extends Handler {

	final TypeGroupActivity activity;

	TypeGroupHandler(final TypeGroupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 102:
			GroupListBean bean = (GroupListBean) msg.obj;
			ArrayList<GroupBean> list = bean.getGroupList();
			activity.groupAdapter.addGroups(list);
			activity.groupAdapter.notifyDataSetChanged();
			// The step is a fixed 5 whatever the list size, so an offset of 0 becomes 5 even if
			// fewer groups arrived.
			activity.offset = activity.offset + 5;
			activity.loadComplete = true;

			if (activity.listView.getFooterViewsCount() > 0) {
				activity.listView.removeFooterView(activity.footerView);
			}

			break;

		}
	}
}
