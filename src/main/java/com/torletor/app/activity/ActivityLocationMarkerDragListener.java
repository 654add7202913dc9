package com.torletor.app.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

class ActivityLocationMarkerDragListener implements BaiduMap.OnMarkerDragListener {

	final ActivityLocationActivity activity;
	
	ActivityLocationMarkerDragListener(ActivityLocationActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onMarkerDragStart(Marker arg0) {

	}

	@Override
	public void onMarkerDragEnd(Marker arg0) {
		activity.latitude = arg0.getPosition().latitude;
		activity.longitude = arg0.getPosition().longitude;
		activity.addMarker(Double.valueOf(activity.longitude),Double.valueOf(activity.latitude));
	}

	@Override
	public void onMarkerDrag(Marker arg0) {
	
	}

}
