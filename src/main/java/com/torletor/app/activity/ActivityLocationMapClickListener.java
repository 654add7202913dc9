package com.torletor.app.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;

/**
 * 地图显示的监听器.
 * 用于用户单击地图的事件监听
 * 加入标记的逻辑
 */

class ActivityLocationMapClickListener implements BaiduMap.OnMapClickListener {

    /**
     * Instantiates a new activity location map click listener.
     *
     * @param activity the activity
     */
    ActivityLocationMapClickListener(ActivityLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        return false;
    }

    /**
     * On map click.
     *
     * @param latLng the lat lng
     */
    @Override
    public void onMapClick(LatLng latLng) {
        double latitude = latLng.latitude;
        double longitude = latLng.longitude;
        activity.latitude = latitude;
        activity.longitude = longitude;
        activity.addMarker(longitude, latitude);

    }

    /**
     * The activity.
     */
    final ActivityLocationActivity activity;
}
