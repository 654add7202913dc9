// Stand-in for the Baidu location SDK (com.baidu.location.BDLocation): one position fix, as the stand-in LocationClient reports it.
package com.baidu.location;

public class BDLocation {
	double latitude;
	double longitude;
	float radius;

	public BDLocation() {
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	/** Accuracy in metres. */
	public float getRadius() {
		return radius;
	}
}
