/*
 * Background thread that fetches an XML geocoder reply for the given location string and passes it
 * to the activity's parseAddress. On AppException it prints the trace and sends message 4 to the
 * activity's handler.
 */
package com.torletor.app.activity;

import com.torletor.tyg.exception.AppException;
import com.torletor.tyg.http.ApiService;

class AddressLookupThread extends Thread {

	private final String location;
	final ActivityLocationActivity activity;

	AddressLookupThread(final ActivityLocationActivity activity,
			final String location) {
		this.activity = activity;
		this.location = location;
	}

	@Override
	public void run() {
		String url = "http://api.map.baidu.com/geocoder?location=" + location
				+ "&output=xml&key=YOUR_BAIDU_MAP_KEY";
		try {
			String xml = ApiService.get(url);
			// parseAddress runs on this worker thread, not on the UI thread.
			activity.parseAddress(xml);
		} catch (AppException e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(4);
		}
	}
}
