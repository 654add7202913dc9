package com.torletor.app.activity;

import com.torletor.tyg.exception.AppException;
import com.torletor.tyg.http.ApiService;

/**
 * 通过百度地图Geocoding API 根据经纬度信息解析出对应的地址信息描述.
 */
class GeocodeThread extends Thread {


    /**
     * Instantiates a new geocode thread.
     *
     * @param activity the activity
     * @param location the location
     */
    GeocodeThread(GroupNoteActivity activity, String location) {
        this.activity = activity;
        this.location = location;
    }

    /**
     * Run.
     */
    @Override
    public void run() {
        String url = "http://api.map.baidu.com/geocoder?location=" + location + "&output=xml&key=YOUR_BAIDU_MAP_KEY";
        try {
            String response = ApiService.get(url);
            activity.previewContent = activity.parseAddress(response);
        } catch (AppException e) {
            e.printStackTrace();
            activity.uiHandler.sendEmptyMessage(4);
        }
    }

    /**
     * The activity.
     */
    final GroupNoteActivity activity;

    /**
     * The location.
     */
    private final String location;
}
