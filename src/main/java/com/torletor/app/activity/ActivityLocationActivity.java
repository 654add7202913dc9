/*
 * Lets the user pick a party location on a Baidu map, then submits a create-party request built
 * from the intent extras plus the chosen point and address. onCreate initializes the map SDK, sets
 * up the views, and starts a location client that reports every 1000 ms. It also registers a
 * receiver for "permission check error" and "network error" broadcasts. Map clicks and marker
 * drags are routed to helper listener classes; addMarker redraws the single marker and starts
 * AddressLookupThread, and parseAddress hands the resolved address to LocationHandler as message
 * 1. createParty sends whatever latitude, longitude and address hold at the moment it is clicked.
 */
package com.torletor.app.activity;

import android.app.Activity;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.torletor.tyg.ActivityCollector;
import com.torletor.tyg.R;
import com.torletor.tyg.analytics.AnalyticsHelper;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.RequestTask;
import com.torletor.tyg.prefs.PreferenceHelper;
import com.torletor.tyg.util2.NetworkUtils;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class ActivityLocationActivity extends Activity implements
		View.OnClickListener {

	/**
	 * Created with this activity and registered with the LocationClient in initLocation, so every
	 * location fix is delivered to it.
	 */
	public ActivityLocationListener locationCallback = new ActivityLocationListener(this);
	private ActivityLocationReceiver networkReceiver;
	/**
	 * Left at 0.0 until something assigns them; createParty sends them as text, so an unset point
	 * goes out as "0.0".
	 */
	double latitude;
	double longitude;
	InfoWindow infoWindow;
	/**
	 * Starts empty, so a party created before any address lookup finishes sends an empty
	 * partyLocation.
	 */
	String address = "";

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_base_back:
			this.finish();
			break;
		case R.id.tv_base_next:
			createParty();
			break;
		default:
			break;
		}
	}

	private String partyName;
	private String partySign;
	private String partyTime;
	private String groupId;
	private String partyIcon;
	MapView mapView = null;
	BaiduMap baiduMap = null;
	boolean firstLocate = true;
	private ImageView backButton;
	private TextView createButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The map SDK must be initialized before setContentView inflates the layout that contains
		// the MapView.
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.activity_activity_location);
		initViews();
		bindListeners();
		IntentFilter networkFilter = new IntentFilter();
		// The receiver only sees these two action strings; it is unregistered in onDestroy.
		networkFilter.addAction("permission check error");
		networkFilter.addAction("network error");
		this.networkReceiver = new ActivityLocationReceiver(this);
		registerReceiver(this.networkReceiver, networkFilter);
		ActivityCollector.getInstance().addActivity(this);
	}

	private void initViews() {
		// All party details come from the launching intent; a missing extra leaves its field null
		// and it is passed as-is to createParty.
		partyName = getIntent().getStringExtra("a_Name");
		partyTime = getIntent().getStringExtra("a_Time");
		partySign = getIntent().getStringExtra("a_Sign");
		groupId = getIntent().getStringExtra("groupId");
		partyIcon = getIntent().getStringExtra("a_Icon");
		// 获取地图控件引用
		mapView = (MapView) findViewById(R.id.bmapView);
		backButton = (ImageView) findViewById(R.id.iv_base_back);
		createButton = (TextView) findViewById(R.id.tv_base_next);
		baiduMap = mapView.getMap();
		// Starts the map at zoom level 12 before location tracking begins.
		MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(12.0f);
		baiduMap.setMapStatus(msu);
		// 定位到当前位置
		initLocation();
		// 为地图添加单击事件监听者
		baiduMap.setOnMapClickListener(new ActivityLocationMapClickListener(
				ActivityLocationActivity.this));
		baiduMap.setOnMarkerDragListener(new ActivityLocationMarkerDragListener(
				ActivityLocationActivity.this));
	}

	private void bindListeners() {
		createButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	private void createParty() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("gid", groupId));
		params.add(new BasicNameValuePair("partyName", partyName));
		params.add(new BasicNameValuePair("partyAbstract", partySign));
		params.add(new BasicNameValuePair("partyDate", partyTime));
		// Longitude goes into party_location_x and latitude into party_location_y; string
		// concatenation gives plain decimal text, e.g. 116.404 becomes "116.404".
		params.add(new BasicNameValuePair("partyLocation", address));
		params.add(new BasicNameValuePair("party_location_x", longitude
				+ ""));
		params.add(new BasicNameValuePair("party_location_y", latitude
				+ ""));
		params.add(new BasicNameValuePair("partyImg", partyIcon));
		// The session id defaults to an empty string when none is stored; the request is only
		// executed when the network check passes, otherwise a toast is shown and nothing is sent.
		String sID = PreferenceHelper.getInstance(this).getString("sId", "");
		RequestTask requestTask = new RequestTask(this, "http://api.service.example:8080/demoapi.php?apiName=createParty&sID="+sID,
				new ActivityLocationCallback(this), params);
		if (NetworkUtils.isNetworkAvailable(this))
			requestTask.execute(BaseObject.class);
		else {
			Toast.makeText(this, R.string.app_no_network, Toast.LENGTH_LONG)
					.show();
		}
	}

	LocationClient locationClient;

	private void initLocation() {
		// 开启定位图层
		baiduMap.setMyLocationEnabled(true);
		// 定位初始化
		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(locationCallback);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开gps
		option.setCoorType("bd09ll"); // 设置坐标类型
		// A scan span of 1000 ms makes the client deliver a fix about once per second, in bd09ll
		// coordinates, until it is stopped in onDestroy.
		option.setScanSpan(1000);
		locationClient.setLocOption(option);
		locationClient.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
		AnalyticsHelper.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
		AnalyticsHelper.onResume(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 退出时销毁定位
		locationClient.stop();
		baiduMap.setMyLocationEnabled(false);
		mapView.onDestroy();
		mapView = null;
		ActivityCollector.getInstance().removeActivity(this);
		unregisterReceiver(this.networkReceiver);
	}

	Marker marker;

	/**
	 * The parameters come as (lng, lat), but the lookup string is "lat,lng": lat 39.9 and lng
	 * 116.4 give "39.9,116.4". The address lookup thread starts before the marker is drawn, and
	 * any previous marker is removed, so at most one marker is kept.
	 */
	final void addMarker(Double lng, Double lat) {
		String location = lat + "," + lng;
		new AddressLookupThread(this, location).start();
		LatLng position = new LatLng(lat, lng);
		BitmapDescriptor icon = BitmapDescriptorFactory
				.fromBitmap(BitmapFactory.decodeResource(getResources(),
						R.drawable.ic_map_marker));
		// zIndex 9 places it above lower overlays; draggable lets the marker-drag listener receive
		// drags.
		MarkerOptions options = new MarkerOptions().position(position)
				.icon(icon).zIndex(9).draggable(true);
		if (marker != null) {
			marker.remove();
		}
		marker = (Marker) baiduMap.addOverlay(options);
	}
	
	Handler handler = new LocationHandler(this);

	// reads formatted_address from the geocoder XML and posts it to the handler
	final String parseAddress(String response) {
		// The result stays "" when no formatted_address tag appears or parsing throws; if several
		// appear, the last one wins.
		String result = "";
		try {
			XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
			parser.setInput(new StringReader(response));
			int eventType;
			eventType = parser.getEventType();
			result = "";
			while (eventType != XmlPullParser.END_DOCUMENT) {
				String tagName = parser.getName();
				if ((eventType == XmlPullParser.START_TAG) && (!tagName.equals("status"))) {
					if (tagName.equals("formatted_address")) {
						result = parser.nextText();
					} else if (!tagName.equals("lat")) {
						tagName.equals("lng");
					}
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Message what 1 carries the address; it is sent even when parsing failed, in which case
		// the handler gets "".
		handler.obtainMessage(1, result).sendToTarget();
		return result;
	}
}
