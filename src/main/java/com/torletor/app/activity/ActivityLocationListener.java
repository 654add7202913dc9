/*
 * Receives Baidu location fixes for ActivityLocationActivity and mirrors them onto its map. Every
 * accepted fix moves the my-location dot. Only the first fix, guarded by the activity's
 * firstLocate flag, stores latitude and longitude on the activity, drops a marker there and
 * animates the map to centre on that point.
 */
package com.torletor.app.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

public class ActivityLocationListener implements BDLocationListener {

	final ActivityLocationActivity activity;

	public ActivityLocationListener(final ActivityLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// Fixes that arrive while the activity's mapView is null are dropped.
		if (location != null && activity.mapView != null) {
			MyLocationData locData = new MyLocationData.Builder()
					.accuracy(location.getRadius())
					.direction(100).latitude(location.getLatitude())
					.longitude(location.getLongitude()).build();

			activity.baiduMap.setMyLocationData(locData);

			if (activity.firstLocate) {
				// Cleared first, so later fixes skip this block unless the activity sets the flag
				// again.
				activity.firstLocate = false;
				activity.latitude = location.getLatitude();
				activity.longitude = location.getLongitude();

				// addMarker takes longitude before latitude, the reverse of the LatLng order
				// below.
				activity.addMarker(activity.longitude, activity.latitude);
				MapStatusUpdate status = MapStatusUpdateFactory
						.newLatLng(new LatLng(location.getLatitude(), location
								.getLongitude()));
				activity.baiduMap.animateMapStatus(status);
			}
		}
	}

	@Override
	public void onReceivePoi(BDLocation poiLocation) {
	}

}
