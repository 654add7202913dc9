// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.MapPoi): a point of interest tapped on the map. The stand-in
// map has none, so OnMapClickListener.onMapPoiClick is never called.
package com.baidu.mapapi.map;

public final class MapPoi {

	MapPoi() {
	}
}
