/*
 * Small verification prompt: when online, the verify button sends the user to IdentifyActivity
 * with the phone number stored under "phone" and closes the prompt, while the close button or any
 * touch not consumed by a view simply finishes it.
 */
package com.torletor.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.torletor.tyg.ActivityCollector;
import com.torletor.tyg.R;
import com.torletor.tyg.analytics.AnalyticsHelper;
import com.torletor.tyg.prefs.PreferenceHelper;
import com.torletor.tyg.util2.NetworkUtils;

public class PopActivity extends Activity implements View.OnClickListener {
    private Button verifyButton, closeButton;
    private PreferenceHelper prefs;

    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_pop_verify);
        ActivityCollector.getInstance().addActivity(this);

        bindViews();
        bindListeners();
    }

    private void bindListeners() {
        verifyButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        // prefs is set here, so bindListeners must run before any click can reach goToIdentify.
        prefs = PreferenceHelper.getInstance(PopActivity.this);
    }

    /**
     * These lifecycle methods override Activity without the annotation; onDestroy balances the
     * addActivity call in onCreate.
     */
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.getInstance().removeActivity(this);
    }

    protected void onResume() {
        super.onResume();
        AnalyticsHelper.onResume(PopActivity.this);
    }

    protected void onPause() {
        super.onPause();
        AnalyticsHelper.onPause(PopActivity.this);
    }

    private void bindViews() {
        verifyButton = (Button) this.findViewById(R.id.setting_btn_verify);
        closeButton = (Button) findViewById(R.id.photo_btn_cancel);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.photo_btn_cancel:
            finish();
            break;
        case R.id.setting_btn_verify:
            if (NetworkUtils.isNetworkAvailable(this)) {
                // Disabling the button before moving on keeps a second tap from starting
                // IdentifyActivity twice.
                verifyButton.setEnabled(false);
                goToIdentify();
            } else {
                Toast.makeText(PopActivity.this, R.string.text_toast_no_network, Toast.LENGTH_LONG)
                        .show();
            }
            break;
        default:
            break;
        }

    }

    /**
     * With no stored phone, a toast is shown and the prompt stays open. Otherwise IdentifyActivity
     * gets type "02" and the phone, and this activity finishes so it is not left on the back
     * stack.
     */
    public void goToIdentify() {
        phone = prefs.getString("phone", "");
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(PopActivity.this, R.string.identify_toast1, Toast.LENGTH_LONG).show();
        } else {
            Intent intent = new Intent(PopActivity.this, IdentifyActivity.class);
            intent.putExtra("type", "02");
            intent.putExtra("phone", phone);
            startActivity(intent);
            finish();
        }

    }
    
    /**
     * Any touch event that reaches the activity, starting with the first ACTION_DOWN outside the
     * buttons, closes it and is reported as handled.
     */
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }

}
