/*
 * Keeps the location activity's stored coordinates in step with a draggable map marker. Only the
 * end of a drag is handled: the marker's final position is copied into the activity, which then
 * redraws the marker there.
 */
package com.torletor.app.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

class ActivityLocationMarkerDragListener implements BaiduMap.OnMarkerDragListener {

	final ActivityLocationActivity activity;
	
	ActivityLocationMarkerDragListener(ActivityLocationActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onMarkerDragStart(Marker marker) {

	}

	@Override
	public void onMarkerDragEnd(Marker marker) {
		activity.latitude = marker.getPosition().latitude;
		activity.longitude = marker.getPosition().longitude;
		// addMarker takes longitude first and latitude second, the reverse of the order the fields
		// are set above.
		activity.addMarker(activity.longitude, activity.latitude);
	}

	@Override
	public void onMarkerDrag(Marker marker) {
	
	}

}
