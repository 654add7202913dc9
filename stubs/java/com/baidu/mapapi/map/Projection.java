// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.Projection): converts between map positions and view pixels
// with a plain linear projection around the map's centre (the view's middle), 256 * 2^zoom pixels per 360 degrees.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {
	private final LatLng centre;
	private final double pixelsPerDegree;
	private final int centreX;
	private final int centreY;

	Projection(BaiduMap map, int width, int height) {
		centre = map.target;
		pixelsPerDegree = 256 * Math.pow(2, map.zoom) / 360;
		centreX = width / 2;
		centreY = height / 2;
	}

	public Point toScreenLocation(LatLng position) {
		return new Point((int) Math.round(centreX + (position.longitude - centre.longitude) * pixelsPerDegree),
				(int) Math.round(centreY - (position.latitude - centre.latitude) * pixelsPerDegree));
	}

	public LatLng fromScreenLocation(Point point) {
		return new LatLng(centre.latitude - (point.y - centreY) / pixelsPerDegree,
				centre.longitude + (point.x - centreX) / pixelsPerDegree);
	}
}
