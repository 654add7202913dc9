/*
 * Handles the server's answer to a sex change made in ChangeUserSexActivity without reading the
 * body, since parseResponse always yields an empty BaseObject. On success the activity returns
 * result code 114 with its sex field under "user_sex" and closes; on failure it shows a short
 * network-error toast and stays open.
 */
package com.torletor.app.activity;

import android.content.Intent;
import android.widget.Toast;

import com.torletor.tyg.R;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.ResponseCallback;

class ChangeUserSexCallback implements ResponseCallback {
    final ChangeUserSexActivity activity;

    ChangeUserSexCallback(ChangeUserSexActivity activity) {
        this.activity = activity;
    }

    @Override
    public BaseObject parseResponse(String response) {
        return new BaseObject();
    }

    @Override
    public void onSuccess(BaseObject response) {
        Intent intent = new Intent(this.activity, UserSettingActivity.class);
        intent.putExtra("user_sex", this.activity.sex);
        this.activity.setResult(114, intent);
        this.activity.finish();
    }

    @Override
    public void onFailure(String error) {
        Toast.makeText(this.activity.getApplicationContext(), R.string.text_network_error_msg,
                Toast.LENGTH_SHORT).show();
    }
}
