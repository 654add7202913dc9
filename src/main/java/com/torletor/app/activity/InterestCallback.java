/*
 * Handles the reply to saving interests from the settings flow. Success stores the selected ids in
 * preferences, returns the selected names with result code 116, and closes the screen. Failure
 * only shows a toast.
 */
package com.torletor.app.activity;

import android.content.Intent;
import android.widget.Toast;

import com.torletor.tyg.R;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.ResponseCallback;

class InterestCallback implements ResponseCallback {

    InterestCallback(InterestActivity activity) {
        this.activity = activity;
    }

    @Override
    public BaseObject parseResponse(String responseData) {
        // Any reply body becomes an empty BaseObject, so onSuccess relies only on the activity's
        // own selectedIds and selectedNames.
        return new BaseObject();
    }

    @Override
    public void onSuccess(BaseObject result) {
        activity.preferences.putString("interest", activity.selectedIds);
        Intent intent = new Intent(activity, UserSettingActivity.class);
        intent.putExtra("user_interest", activity.selectedNames);
        activity.setResult(116, intent);
        activity.finish();

    }

    @Override
    public void onFailure(String errorMessage) {
        Toast.makeText(activity.getApplicationContext(), R.string.modify_fail, Toast.LENGTH_SHORT).show();
    }

    final InterestActivity activity;
}
