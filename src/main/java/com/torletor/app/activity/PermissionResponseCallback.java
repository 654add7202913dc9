/*
 * Loads a group's permission settings. parseResponse turns the JSON into a
 * RelativeAndAuthorityBean with Gson. onSuccess stores the bean on the permission activity and
 * sets six switches from its limit fields. A failure only records the response text as
 * defaultStatus.
 */
package com.torletor.app.activity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torletor.tyg.bean.RelativeAndAuthorityBean;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.ResponseCallback;

class PermissionResponseCallback implements ResponseCallback {

	final PermissionSettingActivity activity;
	
	PermissionResponseCallback(PermissionSettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public BaseObject parseResponse(String response) {
		Gson gson = new GsonBuilder().create();
		// The TypeToken subclass supplies the target type to Gson at runtime.
		return gson.fromJson(response, new RelativeAndAuthorityTypeToken(this).getType());
	}

	@Override
	public void onSuccess(BaseObject object) {
		// Any other object, including null, leaves authorityBean and every switch unchanged.
		if (object instanceof RelativeAndAuthorityBean) {
			activity.authorityBean = (RelativeAndAuthorityBean)object;
			// Each limit unchecks its switch when it is "0" and checks it for any other value. The
			// pairing is abstract→3, avatar→1, name→2, user→5, party→4 and news→6, so switch
			// numbers do not follow field order. Each limit must be non-null, since equals is
			// called on it.
			if (activity.authorityBean.getGroup_abstract_limit().equals("0"))
				activity.itemSwitch3.setChecked(false);
			else
				activity.itemSwitch3.setChecked(true);
			
			if (activity.authorityBean.getGroup_avatar_limit().equals("0"))
				activity.itemSwitch1.setChecked(false);
			else
				activity.itemSwitch1.setChecked(true);
			
			if (activity.authorityBean.getGroup_name_limit().equals("0"))
				activity.itemSwitch2.setChecked(false);
			else
				activity.itemSwitch2.setChecked(true);
			
			if (activity.authorityBean.getGroup_user_limit().equals("0"))
				activity.itemSwitch5.setChecked(false);
			else
				activity.itemSwitch5.setChecked(true);
			
			if (activity.authorityBean.getGroup_party_limit().equals("0"))
				activity.itemSwitch4.setChecked(false);
			else
				activity.itemSwitch4.setChecked(true);
			
			if (activity.authorityBean.getGroup_news_limit().equals("0"))
				activity.itemSwitch6.setChecked(false);
			else
				activity.itemSwitch6.setChecked(true);
		}
	}

	@Override
	public void onFailure(String response) {
		activity.defaultStatus = response;
	}

}
