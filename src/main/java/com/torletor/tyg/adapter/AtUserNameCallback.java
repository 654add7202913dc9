/*
 * Fills a comment row with a looked-up user name. parseResponse reads the "name" field of the JSON
 * body into a GetAtUserNameBean. onSuccess shows the "your friend is" label and the name only when
 * the name differs from the author text, and onFailure clears both views.
 */
package com.torletor.tyg.adapter;

import android.widget.TextView;

import com.torletor.tyg.R;
import com.torletor.tyg.bean.GetAtUserNameBean;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class AtUserNameCallback implements ResponseCallback {

	private TextView statusView;
	private TextView nameView;
	private TextView authorView;
	
	final CommentAdapter parent;

	public AtUserNameCallback(CommentAdapter adapter, TextView nameView, TextView authorView, TextView statusView) {
		this.parent = adapter;
		this.nameView = nameView;
		this.authorView = authorView;
		this.statusView = statusView;
	}

	@Override
	public void onSuccess(BaseObject object) {
		GetAtUserNameBean bean = (GetAtUserNameBean) object;
		// Equal names leave both views untouched: author "Li" and name "Li" show nothing new.
		if (!bean.getName().equals(
				this.authorView.getText().toString())) {
			this.statusView.setText(this.parent.context.getResources().getString(
					R.string.your_friend_is));
			this.nameView.setText(bean.getName());
		}
	}

	@Override
	public void onFailure(String message) {
		this.statusView.setText("");
		this.nameView.setText("");
	}

	@Override
	public BaseObject parseResponse(String response) {
		String name = null;
		try {
			name = new JSONObject(response).getString("name");
		} catch (JSONException e) {
			e.printStackTrace();
			// Malformed JSON or a missing "name" key yields null instead of a bean.
			return null;
		}
		return new GetAtUserNameBean(name);
	}
}
