package com.torletor.tyg.adapter;

import android.content.Intent;
import android.view.View;

import com.torletor.app.activity.TopicActivity;
import com.torletor.tyg.bean.GroupBean;

/**
 * 给话题事件添加点击事件
 *
 */
class TopicClickListener implements View.OnClickListener {
	final GroupListAdapter adapter;
	private final GroupBean group;
	
	TopicClickListener(GroupListAdapter adapter, final GroupBean group) {
		this.adapter = adapter;
		this.group = group;
	}//end TopicClickListener(GroupListAdapter adapter, final GroupBean group)

	@Override
	public void onClick(View v) {
		// Started from adapter.context. A context that is not an Activity needs
		// FLAG_ACTIVITY_NEW_TASK for startActivity.
		Intent intent = new Intent(adapter.context, TopicActivity.class);
		// Compiles only because GroupBean is Serializable or Parcelable. It is stored under the
		// key "group".
		intent.putExtra("group", group);
		adapter.context.startActivity(intent);
	}//end public void onClick(View v)
	
}//end class TopicClickListener implements OnClickListener
