// Stand-in for the Baidu location SDK (com.baidu.location.LocationClient): a location device that reports one fixed
// position, read from the System properties "location.lat" / "location.lng" (default 39.915, 116.404, Beijing) at each
// fix. Fixes go to the registered listeners on the main thread: once after start(), then every scanSpan ms (if >= 1000)
// until stop(), and once more on each requestLocation() while started.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	private final Runnable periodic = new Runnable() {
		@Override
		public void run() {
			if (!started)
				return;
			deliver();
			if (option.scanSpan >= 1000)
				handler.postDelayed(this, option.scanSpan);
		}
	};

	private final Runnable once = new Runnable() {
		@Override
		public void run() {
			if (started)
				deliver();
		}
	};

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		if (started)
			return;
		started = true;
		handler.post(periodic);
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(periodic);
		handler.removeCallbacks(once);
	}

	/** Asks for one fix now; returns 0 when one is on its way, 6 when the client is not started. */
	public int requestLocation() {
		if (!started)
			return 6;
		handler.post(once);
		return 0;
	}

	private void deliver() {
		BDLocation location = new BDLocation();
		location.latitude = Double.parseDouble(System.getProperty("location.lat", "39.915"));
		location.longitude = Double.parseDouble(System.getProperty("location.lng", "116.404"));
		location.radius = 10f;
		for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
			listener.onReceiveLocation(location);
		}
	}
}
