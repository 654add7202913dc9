/*
 * On success, stores false under the key "sId" plus the group id in TopicActivity's preferences.
 * It then broadcasts GroupTabsFragment.JOIN_GROUP_ACTION and sets the static
 * TopicActivity.isJoined to true. The reply body is ignored, and failures do nothing.
 */
package com.torletor.app.activity;

import android.content.Intent;

import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.config.GroupTabsFragment;
import com.torletor.tyg.net.ResponseCallback;

class TopicActionCallback implements ResponseCallback {

	final TopicActivity activity;

	TopicActionCallback(final TopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public BaseObject parseResponse(String result) {
		return new BaseObject();
	}

	@Override
	public void onFailure(String errorCode) {
	}

	@Override
	public void onSuccess(BaseObject obj) {
		activity.preferences.putBoolean("sId" + activity.groupBean.getGroup_id(), false);
		Intent intent = new Intent(GroupTabsFragment.JOIN_GROUP_ACTION);
		activity.sendBroadcast(intent);
		TopicActivity.isJoined = true;
	}
}
