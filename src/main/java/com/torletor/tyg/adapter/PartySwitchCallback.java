/*
 * Handles the response to a party on/off request. parseResponse returns a plain BaseObject
 * whatever the body contains. Success and failure both do nothing, so the row keeps the state the
 * user set.
 */
package com.torletor.tyg.adapter;

import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.ResponseCallback;

class PartySwitchCallback implements ResponseCallback {
	
	final GroupActivitiesAdapter parent;

	PartySwitchCallback(GroupActivitiesAdapter adapter) {
		parent = adapter;
	}

	@Override
	public void onSuccess(BaseObject object) {
	}

	@Override
	public void onFailure(String message) {
	}

	@Override
	public BaseObject parseResponse(String response) {
		return new BaseObject();
	}
}
