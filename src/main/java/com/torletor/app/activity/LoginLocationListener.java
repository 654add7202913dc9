/*
 * Keeps the login screen's last known position current from location callbacks. Latitude and
 * longitude are stored as strings, which LoginThread sends with the login request and LoginHandler
 * saves to preferences.
 */
package com.torletor.app.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * 定位监听器.
 */
public class LoginLocationListener implements BDLocationListener {

    /**
     * Instantiates a new login location listener.
     *
     * @param activity the activity
     */
    public LoginLocationListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location != null) {
        	// savedLocationX holds latitude and savedLocationY holds longitude. A null fix leaves
        	// the previous values in place.
        	activity.savedLocationX = location.getLatitude() + "";
        	activity.savedLocationY = location.getLongitude() + "";
        }
    }

    @Override
    public void onReceivePoi(BDLocation poiLocation) {
    }

    /**
     * The activity.
     */
    final LoginActivity activity;
}
