// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.BaiduMap): keeps the map's state (centre and zoom, overlays,
// the shown info window, my-location data) and the listeners the app sets. Nothing is drawn and there are no gestures:
// a test drives the app's listeners with the stand-in-only perform* methods below.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

	public interface OnMapClickListener {
		void onMapClick(LatLng point);

		boolean onMapPoiClick(MapPoi poi);
	}

	public interface OnMarkerDragListener {
		void onMarkerDrag(Marker marker);

		void onMarkerDragEnd(Marker marker);

		void onMarkerDragStart(Marker marker);
	}

	private final MapView view;
	LatLng target = new LatLng(39.915, 116.404);
	float zoom = 12f;
	final List<Overlay> overlays = new ArrayList<Overlay>();
	private InfoWindow infoWindow;
	private boolean myLocationEnabled;
	private MyLocationData locationData;
	private OnMapClickListener mapClickListener;
	private OnMarkerDragListener markerDragListener;

	BaiduMap(MapView view) {
		this.view = view;
	}

	public void setMapStatus(MapStatusUpdate update) {
		if (update.target != null)
			target = update.target;
		if (update.zoom != null)
			zoom = update.zoom;
	}

	/** Applied at once; there is no animation. */
	public void animateMapStatus(MapStatusUpdate update) {
		setMapStatus(update);
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	public void setMyLocationData(MyLocationData data) {
		locationData = data;
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
		mapClickListener = listener;
	}

	public void setOnMarkerDragListener(OnMarkerDragListener listener) {
		markerDragListener = listener;
	}

	/** Adds the overlay the options describe (a Marker for MarkerOptions) and returns it. */
	public Overlay addOverlay(OverlayOptions options) {
		Overlay overlay = options.build();
		overlay.map = this;
		overlays.add(overlay);
		return overlay;
	}

	public Projection getProjection() {
		return new Projection(this, view.getWidth(), view.getHeight());
	}

	public void showInfoWindow(InfoWindow window) {
		infoWindow = window;
	}

	public void hideInfoWindow() {
		infoWindow = null;
	}

	// ---- stand-in only: what a test reads and does in place of looking at and touching the map ----

	/** Stand-in only: the markers now on the map, oldest first. */
	public List<Marker> getMarkers() {
		List<Marker> markers = new ArrayList<Marker>();
		for (Overlay overlay : overlays) {
			if (overlay instanceof Marker)
				markers.add((Marker) overlay);
		}
		return markers;
	}

	/** Stand-in only: the info window now shown, or null. */
	public InfoWindow getShownInfoWindow() {
		return infoWindow;
	}

	/** Stand-in only: a tap on the map at point; calls the app's OnMapClickListener, if one is set. */
	public void performMapClick(LatLng point) {
		if (mapClickListener != null)
			mapClickListener.onMapClick(point);
	}
}
