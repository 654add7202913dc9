/*
 * Handles the reply that gives TopicActivity the user's relation to the group. Both outcomes set
 * requestDone and end any pull-to-refresh still in progress. Success with a
 * RelativeAndAuthorityBean stores the bean and sets relationCode to "1". It then passes that code
 * and the bean's nexus sign to the post adapter, and sets the static isJoined from
 * AppConstants.isPermittedPair of the same two values.
 */
package com.torletor.app.activity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torletor.tyg.bean.RelativeAndAuthorityBean;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.ResponseCallback;
import com.torletor.tyg.util.AppConstants;
import com.torletor.tyg.view.RefreshableView;

class TopicDataCallback implements ResponseCallback {

	final TopicActivity activity;

	TopicDataCallback(final TopicActivity activity) {
		this.activity = activity;
	}

	@Override
	public BaseObject parseResponse(String result) {
		Gson gson = new GsonBuilder().create();

		return gson.fromJson(result,
				new TopicDataTypeToken(this).getType());
	}

	@Override
	public void onSuccess(BaseObject obj) {
		activity.requestDone = true;
		// finishRefreshing is only called while the view reports STATUS_REFRESHING.
		if (activity.refreshView.getRefreshState() == RefreshableView.STATUS_REFRESHING) {
			activity.refreshView.finishRefreshing();
		}

		if (obj instanceof RelativeAndAuthorityBean) {
			activity.relationBean = (RelativeAndAuthorityBean) obj;
			activity.relationCode = "1";
			activity.postAdapter.setPermissions(activity.relationCode,
					activity.relationBean.getNexus_sign());
			TopicActivity.isJoined = AppConstants.isPermittedPair(activity.relationCode, activity.relationBean.getNexus_sign());
		}
	}

	@Override
	public void onFailure(String errorCode) {
		activity.requestDone = true;
		if (activity.refreshView.getRefreshState() == RefreshableView.STATUS_REFRESHING) {
			activity.refreshView.finishRefreshing();
		}

		// The error code is kept as relationCode until a later onSuccess sets it to "1".
		activity.relationCode = errorCode;
	}
}
