/*
 * Handles the server reply to a create-activity request sent from ActivityLocationActivity.
 * parseResponse turns the JSON text into a CreateActivityBean. onSuccess then opens
 * ActivityMessageActivity with the returned pid, broadcasts PartyListFragment.createAction and
 * closes the location screen. On failure it shows a long toast with the error code appended to the
 * message.
 */
package com.torletor.app.activity;

import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torletor.tyg.bean.CreateActivityBean;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.config.PartyListFragment;
import com.torletor.tyg.net.ResponseCallback;

class ActivityLocationCallback implements ResponseCallback {

	final ActivityLocationActivity activity;

	ActivityLocationCallback(final ActivityLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public BaseObject parseResponse(String result) {
		CreateActivityBean bean = null;
		Gson gson = new GsonBuilder().create();
		bean = gson.fromJson(result,
				new CreateActivityTypeToken(this).getType());

		return bean;
	}

	@Override
	public void onSuccess(BaseObject obj) {
		// A parse result of any other type is ignored, and the location screen stays open.
		if (obj instanceof CreateActivityBean) {
			String pid = ((CreateActivityBean) obj).getPid();

			Intent intent = new Intent(activity, ActivityMessageActivity.class);
			intent.putExtra("pid", pid);
			activity.startActivity(intent);
			// Sent with no extras, so the action string is all a receiver gets.
			Intent i = new Intent(PartyListFragment.createAction);
			activity.sendBroadcast(i);
			activity.finish();
		}
	}

	@Override
	public void onFailure(String errorCode) {
		Toast.makeText(activity.getApplicationContext(), "发起活动失败  "+errorCode,
				Toast.LENGTH_LONG).show();
	}
}
