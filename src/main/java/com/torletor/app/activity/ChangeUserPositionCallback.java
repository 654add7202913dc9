/*
 * Handles the server's answer to a position change made in ChangeUserPosition without reading the
 * body, since parseResponse always yields an empty BaseObject. On success the activity returns
 * result code 117 with its selectedPosition under "user_position" and closes; on failure it shows
 * a short network-error toast and stays open.
 */
package com.torletor.app.activity;

import android.content.Intent;
import android.widget.Toast;

import com.torletor.tyg.R;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.ResponseCallback;

class ChangeUserPositionCallback implements ResponseCallback {
    final ChangeUserPosition activity;

    ChangeUserPositionCallback(ChangeUserPosition activity) {
        this.activity = activity;
    }

    @Override
    public BaseObject parseResponse(String response) {
        return new BaseObject();
    }

    @Override
    public void onSuccess(BaseObject response) {
        Intent intent = new Intent(this.activity, UserSettingActivity.class);
        intent.putExtra("user_position", this.activity.selectedPosition);
        this.activity.setResult(117, intent);
        this.activity.finish();
    }

    @Override
    public void onFailure(String error) {
        Toast.makeText(this.activity.getApplicationContext(), R.string.text_network_error_msg,
                Toast.LENGTH_SHORT).show();
    }
}
