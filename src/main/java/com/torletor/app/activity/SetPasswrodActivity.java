/*
 * Sets or resets a password in one of two modes chosen by the "type" extra. In the default mode
 * the next button validates the input and starts SetPasswordTask with the session id from
 * preferences. With type "02" the title changes, the next button is hidden, and a reset button
 * instead posts the password through RequestTask using the "sid" extra. A Baidu LocationClient
 * starts in onCreate and is stopped when the default-mode request starts and again in onDestroy.
 */
package com.torletor.app.activity;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.torletor.tyg.ActivityCollector;
import com.torletor.tyg.R;
import com.torletor.tyg.analytics.AnalyticsHelper;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.RequestTask;
import com.torletor.tyg.net.ResponseCallback;
import com.torletor.tyg.prefs.PreferenceHelper;
import com.torletor.tyg.util2.LogUtils;
import com.torletor.tyg.util2.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SetPasswrodActivity extends Activity implements OnClickListener,
	OnCheckedChangeListener, ResponseCallback  {

    Handler uiHandler = new SetPasswordHandler(this);
    private ImageView nextButton;
    private ImageView backButton;
    private TextView tipText;
    private ImageView clearButton;
    private CheckBox showPasswordCheck;
    EditText passwordEdit;
    PreferenceHelper prefs;

    String latitude;

    String longitude;

    private TextView titleText;

    ImageView resetButton;

    private String resetType;

    private String sessionId;
    
    /**
     * Stays null until startLocation runs in onCreate; resetPassword and onDestroy both call
     * stop() on it, so both depend on onCreate having completed.
     */
    public LocationClient locationClient = null;
    
    /**
     * Created as a field initializer, so the listener exists before startLocation registers it.
     */
    public BDLocationListener locationListener = new SetPasswordLocationListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_set_password);
        ActivityCollector.getInstance().addActivity(this);
        prefs = PreferenceHelper.getInstance(getApplicationContext());
        findViews();
        setupListeners();
        startLocation();
    }
    
    private void startLocation() {
    	locationClient = new LocationClient(this);
    	locationClient.registerLocationListener(locationListener);
    	LocationClientOption option = new LocationClientOption();
    	// Coordinates are requested in the "bd09ll" format, and a scan span of 5000 keeps the
    	// client reporting periodically until stop() is called.
    	option.setCoorType("bd09ll");
    	option.setScanSpan(5000);
    	locationClient.setLocOption(option);
    	// The listener and options are set before start(), and requestLocation then asks for a fix
    	// right away.
    	locationClient.start();
    	locationClient.requestLocation();
    }

    private void findViews() {
        nextButton = (ImageView) findViewById(R.id.nextImage);
        backButton = (ImageView) findViewById(R.id.backImage);
        tipText = (TextView) findViewById(R.id.tips__text);
        clearButton = (ImageView) findViewById(R.id.clearBtn);
        showPasswordCheck = (CheckBox) findViewById(R.id.showPasswordCheckbox);
        passwordEdit = (EditText) findViewById(R.id.passwordEdit);
        resetButton = (ImageView) findViewById(R.id.reset_button);
        titleText = (TextView) findViewById(R.id.headerTitle);
    }

    private void setupListeners() {
        nextButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        tipText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tipText.setText(getResources().getString(
                R.string.reset_password_button_label));
        clearButton.setOnClickListener(this);
        showPasswordCheck.setOnCheckedChangeListener(this);
        resetButton.setOnClickListener(this);
        resetType = getIntent().getStringExtra("type");
        sessionId = getIntent().getStringExtra("sid");
        // TextUtils.isEmpty guards the equals call when the extra is absent. Only the exact value
        // "02" switches modes, so "2" or " 02" keep the default layout.
        if (!TextUtils.isEmpty(resetType) && resetType.equals("02")) {
            titleText.setText(getResources().getString(
                    R.string.reset_passeord_title02));
            nextButton.setVisibility(View.GONE);
            resetButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.nextImage:
            // Trimmed for both checks: "  abc12 " becomes "abc12", which has length 5 and is
            // rejected, while "abcdef" passes. resetPassword later reads the field as typed.
            String inputPassword = passwordEdit.getText().toString().trim();
            if (TextUtils.isEmpty(inputPassword)) {
                Toast.makeText(getApplicationContext(), R.string.reset_password_empty, Toast.LENGTH_SHORT)
                        .show();
            } else if (inputPassword.length() < 6) {
                Toast.makeText(getApplicationContext(), R.string.reset_password_length,
                        Toast.LENGTH_SHORT).show();
            } else {
                if (NetworkUtils.isNetworkAvailable(SetPasswrodActivity.this)) {
                    resetPassword();
                    resetButton.setEnabled(false);
                } else {
                    Toast.makeText(this, R.string.network_unavailable, Toast.LENGTH_LONG).show();
                }
            }
            break;
        case R.id.reset_button:
            if (NetworkUtils.isNetworkAvailable(SetPasswrodActivity.this)) {
                submitNewPassword();
            } else {
                Toast.makeText(this, "请先联网", Toast.LENGTH_LONG).show();
            }
            break;
        case R.id.backImage:
            finish();
            break;
        default:
            break;
        }
    }
    
    /**
     * Checks the field as typed, with no trimming and no minimum length. If the "sid" extra was
     * missing or empty, nothing happens and no toast is shown.
     */
    private void submitNewPassword() {
        if (TextUtils.isEmpty(passwordEdit.getText().toString())) {
            Toast.makeText(getApplicationContext(), "密码不能为空!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!TextUtils.isEmpty(sessionId)) {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("newPwd", passwordEdit.getText().toString()));
            // sessionId here is the intent extra, not the preferences value that resetPassword
            // uses.
            String url = "http://api.service.example:8080/demoapi.php?apiName=setPwd&sID=" + sessionId;
            RequestTask task = new RequestTask(this, url, this, nameValuePairs);
            if (NetworkUtils.isNetworkAvailable(this)) {
                // The button is disabled before execute, so repeated taps cannot post twice.
                // onFailure turns it back on, and onSuccess closes the screen.
                resetButton.setEnabled(false);
                task.execute(BaseObject.class);
            } else {
                Toast.makeText(this, R.string.network_tips, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
        case R.id.showPasswordCheckbox:
            // Both input types keep TYPE_CLASS_TEXT and change only the password variation, which
            // shows or masks the characters.
            if (isChecked) {
                passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            break;
        default:
            break;
        }
    }

    public void resetPassword() {
    	// Location updates stop once the password request starts; onDestroy stops the client a
    	// second time.
    	locationClient.stop();
        String newPassword = passwordEdit.getText().toString();
        // This local variable shadows the sessionId field and is read from the preferences key
        // "sId".
        String sessionId = prefs.getString("sId", "");
        prefs.getString("phone", "");

        SetPasswordTask resetTask = new SetPasswordTask(this, newPassword,
                sessionId);
        resetTask.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsHelper.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.getInstance().removeActivity(this);
        locationClient.stop();
    }

    @Override
    public void onSuccess(BaseObject bo) {
        LogUtils.info("", "reset pws");
        // Saves the edit field's text as it stands when the callback runs, under the key
        // "userPASSWORD", so any edit made before the response arrives is what gets stored.
        PreferenceHelper.getInstance(getApplicationContext())
                .putString("userPASSWORD", passwordEdit.getText().toString());
        Toast.makeText(getApplicationContext(), R.string.reset_password_tips,
                Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onFailure(String code) {
        // Only the reset button is turned back on; the next-button flow is not touched here.
        resetButton.setEnabled(true);
    }

    @Override
    public BaseObject parseResponse(String response) {
        // The body is not parsed, so onSuccess always receives an empty BaseObject.
        return new BaseObject();
    }

}
