/*
 * Stores each located position's latitude and longitude as strings on the set-password activity,
 * where SetPasswordTask reads them for registration. A null location keeps the previous values,
 * and POI results are ignored.
 */
package com.torletor.app.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

public class SetPasswordLocationListener implements BDLocationListener {

	final SetPasswrodActivity activity;
	
	public SetPasswordLocationListener(SetPasswrodActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location != null) {
			activity.latitude = String.valueOf(location.getLatitude());
			activity.longitude = String.valueOf(location.getLongitude());
		}
	}
	
	@Override
	public void onReceivePoi(BDLocation poiLocation) {
		
	}
	
}
