package com.torletor.app.activity;

import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.model.LatLng;

class MapInfoWindowClickListener
    implements InfoWindow.OnInfoWindowClickListener
{
    final LocationHandler activity;
    private final LatLng position;

    @Override
    public void onInfoWindowClick()
    {
        LatLng ll = new LatLng(position.latitude + 0.005D, position.longitude + 0.005D);
        activity.activity.marker.setPosition(ll);
        activity.activity.baiduMap.hideInfoWindow();
    }

    MapInfoWindowClickListener(LocationHandler locationhandler, LatLng latlng)
    {
        activity = locationhandler;
        position = latlng;
    }
}
