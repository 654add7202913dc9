/*
 * Click handler for a party row's refuse button. It sends action "0" through changeParty, with a
 * type 0 ActionCallback that removes the row at the captured position on success.
 */
package com.torletor.tyg.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.torletor.tyg.bean.ActivityNoticeBean;

class CancelClickListener implements OnClickListener{
	final PartyAdapter adapter;
	private final ActivityNoticeBean notice;
	private final PartyHolder holder;
	private final int position;
	
	CancelClickListener(PartyAdapter adapter,ActivityNoticeBean notice,PartyHolder holder, 
			int position){
		this.adapter = adapter;
		this.notice = notice;
		this.holder = holder;
		this.position = position;
	}
	@Override
	public void onClick(View v) {
		// The sign is stored on the shared adapter field first and then passed on as the action
		// argument.
		adapter.action = "0";
		adapter.changeParty(notice.getParty_id(), adapter.action,
				new ActionCallback(adapter,holder.numberView, holder.responseButton,
						0, position));
	}
}
