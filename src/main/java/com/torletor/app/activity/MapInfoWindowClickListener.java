/*
 * Moves the map marker a fixed offset north-east of the given point when its info window is
 * tapped, then hides the window.
 */
package com.torletor.app.activity;

import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.model.LatLng;

class MapInfoWindowClickListener
    implements InfoWindow.OnInfoWindowClickListener
{
    final LocationHandler handler;
    private final LatLng position;

    @Override
    public void onInfoWindowClick()
    {
        // The offset is 0.005 degrees on each axis; for example, 39.900, 116.400 becomes 39.905,
        // 116.405.
        LatLng ll = new LatLng(position.latitude + 0.005D, position.longitude + 0.005D);
        handler.activity.marker.setPosition(ll);
        handler.activity.baiduMap.hideInfoWindow();
    }

    MapInfoWindowClickListener(LocationHandler handler, LatLng position)
    {
        this.handler = handler;
        this.position = position;
    }
}
