/*
 * Click handler for a party row's response button that picks its action from the button's current
 * label. "响应" sends action "2" and "退出" sends "3", each through changeParty with an ActionCallback
 * of the same type. On success the callback swaps the label, so repeated clicks alternate between
 * the two actions.
 */
package com.torletor.tyg.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.torletor.tyg.bean.ActivityNoticeBean;

class ResponseClickListener implements OnClickListener{
	final PartyAdapter adapter;
	private final PartyHolder holder;
	private final ActivityNoticeBean notice;
	private final int position;
	
	ResponseClickListener(PartyAdapter adapter,PartyHolder holder,ActivityNoticeBean notice,int position){
		this.adapter = adapter;
		this.holder = holder;
		this.notice = notice;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		// The label is trimmed before comparing; any label other than the two shown does nothing.
		String type = holder.responseButton.getText().toString().trim();
		if ("响应".equals(type) ){
			adapter.action = "2";
			adapter.changeParty(notice.getParty_id(), adapter.action,
					new ActionCallback(adapter,holder.numberView, holder.responseButton,
							2, position));

		} else if ("退出".equals(type)) {
			adapter.action = "3";
			adapter.changeParty(notice.getParty_id(), adapter.action,
					new ActionCallback(adapter,holder.numberView, holder.responseButton,
							3, position));
		}
	}
}
