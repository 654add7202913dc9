/*
 * Handles messages for the location screen. Message code 1 carries an address in obj. If a marker
 * exists, the address becomes the text of a button, which is shown as a map info window just above
 * the marker and also stored on the activity. Code 4 shows a network hint toast. Any other code is
 * ignored.
 */
package com.torletor.app.activity;

import android.annotation.SuppressLint;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.Toast;

import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.model.LatLng;
import com.torletor.tyg.R;

@SuppressLint("HandlerLeak") 
class LocationHandler extends Handler {
    final ActivityLocationActivity activity;

    LocationHandler(ActivityLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // With no marker, the message is dropped and the stored address is left unchanged.
                if (this.activity.marker != null) {
                    Button btn = new Button(
                            this.activity.getApplicationContext());
                    btn.setBackgroundResource(R.drawable.popup);
                    LatLng ll = this.activity.marker.getPosition();
                    Point p = this.activity.baiduMap.getProjection()
                            .toScreenLocation(ll);
                    // The marker position is converted to screen pixels, moved up 47 pixels and
                    // converted back. This keeps the window the same on-screen distance above the
                    // marker at any zoom level.
                    p.y -= 47;
                    LatLng llInfo = this.activity.baiduMap.getProjection()
                            .fromScreenLocation(p);
                    // The message's obj must not be null, because calling toString on null throws.
                    this.activity.address = msg.obj.toString();
                    btn.setText(this.activity.address);
                    btn.setTextColor(this.activity.getResources().getColor(
                            R.color.font_black));
                    MapInfoWindowClickListener clickListener = new MapInfoWindowClickListener(
                            this, ll);
                    this.activity.infoWindow = new InfoWindow(btn, llInfo,
                            clickListener);
                    this.activity.baiduMap.showInfoWindow(this.activity.infoWindow);
                }
                break;
            case 4:
                Toast.makeText(this.activity.getApplicationContext(),
                        R.string.hint_check_network, Toast.LENGTH_SHORT)
                        .show();
                break;
        }
    }
}
