/*
 * Applies the server reply for a party action started from a PartyAdapter row to that row's
 * widgets and to the adapter's notices list. The constructor disables the action button as soon as
 * the request is set up. onSuccess then acts on the action type. Type 0 removes the row. Type 2
 * adds one to the count and relabels the button "退出". Type 3 subtracts one and relabels it "响应". A
 * failure only shows a toast, and only for error code "2".
 */
package com.torletor.tyg.adapter;

import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.ResponseCallback;

class ActionCallback implements ResponseCallback{
	final PartyAdapter adapter;
	private TextView countView;
	private Button actionButton;
	private int actionType;
	private int position;
	
	public ActionCallback(PartyAdapter adapter, TextView countView, Button actionButton,
			int actionType, int position) {
		this.adapter = adapter;
		this.countView = countView;
		this.actionButton = actionButton;
		this.actionType = actionType;
		this.position = position;
		this.actionButton.setEnabled(false);
	}

	@Override
	public BaseObject parseResponse(String response) {
		// The response text is not read; every reply parses to an empty BaseObject.
		return new BaseObject();
	}

	@Override
	public void onSuccess(BaseObject result) {
		switch (actionType) {
		case 0:
			actionButton.setEnabled(false);
			// The position was captured when the row was bound, so it is range-checked before
			// removal; an index outside the list leaves it unchanged.
			if (position >= 0 && position < adapter.notices.size()) {
				adapter.notices.remove(position);
				adapter.notifyDataSetChanged();
			}
			break;
		case 2:
			// The count is read back from the displayed text, so "4" becomes "5". The same value
			// is stored in the notice so a rebound row keeps it. Text that is not an integer
			// throws NumberFormatException.
			int add = Integer.parseInt(countView.getText().toString()
					.trim());
			countView.setText(String.valueOf(add + 1));
			adapter.notices.get(position).setParty_number(String.valueOf(add + 1));
			actionButton.setText("退出");
			actionButton.setEnabled(true);
			break;
		case 3:
			int sub = Integer.parseInt(countView.getText().toString()
					.trim());
			countView.setText(String.valueOf(sub - 1));
			adapter.notices.get(position).setParty_number(String.valueOf(sub - 1));
			actionButton.setText("响应");
			actionButton.setEnabled(true);
			break;
		default:
			break;
		}

	}

	@Override
	public void onFailure(String errorCode) {
		if ("2".equals(errorCode)) {
			Toast.makeText(adapter.context, "网络异常,操作失败", Toast.LENGTH_SHORT).show();
		}
	}
}
