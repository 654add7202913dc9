/*
 * Response callback for a single permission change. The switch it was created with is flipped only
 * when the request succeeds, and a failure leaves it as it is. parseResponse returns an empty
 * BaseObject for every response.
 */
package com.torletor.app.activity;

import com.torletor.tyg.bean.GroupPropertyBean;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.ResponseCallback;
import com.torletor.tyg.view.SwitchButton;

class SwitchButtonCallback implements ResponseCallback {

	final PermissionSettingActivity activity;
	SwitchButton switchButton;
	
	public SwitchButtonCallback(PermissionSettingActivity activity, SwitchButton switchButton) {
		this.activity = activity;
		this.switchButton = switchButton;
	}
	
	@Override
	public void onSuccess(BaseObject object) {
		// The flip toggles the switch's current state rather than setting a value from the
		// response.
		switchButton.setChecked(!switchButton.isChecked());
		if (object instanceof GroupPropertyBean) {
			GroupPropertyBean bean = (GroupPropertyBean)object;
		}
	}
	@Override
	public void onFailure(String response) {
		
	}

	@Override
	public BaseObject parseResponse(String response) {
		return new BaseObject();
	}

}
