/*
 * Collects a phone number on a registration screen and starts RegisterCodeTask only after three
 * checks pass: the field is non-empty, the agreement box is ticked and a network is reachable.
 * onCreate must run findViews before setupListeners, because setupListeners uses the views that
 * findViews looks up. Clicks on the next button, the clear icon and the login link all go through
 * the one onClick switch. The screen adds itself to ActivityCollector on create and removes itself
 * on destroy, and it reports resume and pause to AnalyticsHelper.
 */
package com.torletor.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torletor.tyg.ActivityCollector;
import com.torletor.tyg.R;
import com.torletor.tyg.analytics.AnalyticsHelper;
import com.torletor.tyg.prefs.PreferenceHelper;
import com.torletor.tyg.util2.NetworkUtils;

/**
 * 注册：提交手机号
 */
public class RegisterActivity extends Activity implements OnClickListener {
    /**
     * Created during construction with a reference to this activity, so it exists before onCreate
     * runs.
     */
    Handler uiHandler = new RegisterHandler(this);

    ImageView nextButton;
    private CheckBox agreeCheckBox;
    private TextView protocolText;
    private RelativeLayout countryLayout;
    private TextView countryCode;
    private TextView countryLabel;
    private ImageView closeImage;
    private TextView loginLink;
    private ImageView clearPhoneButton;

    EditText phoneEdit;
    String phoneNumber;

    PreferenceHelper prefs;

    String sessionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_register);
        ActivityCollector.getInstance().addActivity(this);
        findViews();
        setupListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.getInstance().removeActivity(this);
    }

    private void setupListeners() {
        countryLayout.setOnClickListener(this);
        // The country is fixed to +86 with its matching label; a click on the country layout
        // reaches onClick's default branch.
        countryCode.setText("+86");
        countryLabel.setText(getResources().getString(
                R.string.register_country_china_label));
        nextButton.setOnClickListener(this);
        // Paint.setFlags replaces the whole flag set with underline only, rather than adding
        // underline to the existing flags.
        protocolText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        protocolText.setText(getResources().getString(
                R.string.register_protocol_label));
        protocolText.setOnClickListener(this);
        clearPhoneButton.setOnClickListener(this);

        prefs = PreferenceHelper.getInstance(getApplicationContext());
    }

    private void findViews() {
        nextButton = (ImageView) findViewById(R.id.nextImage);
        countryLayout = (RelativeLayout) findViewById(R.id.countryCodeLayout);
        countryCode = (TextView) findViewById(R.id.countryCode);
        countryLabel = (TextView) findViewById(R.id.countryLabel);
        closeImage = (ImageView) findViewById(R.id.informationCloseImage);
        clearPhoneButton = (ImageView) findViewById(R.id.clearPhoneNumberImage);
        phoneEdit = (EditText) findViewById(R.id.phoneNumberEdit);
        agreeCheckBox = (CheckBox) findViewById(R.id.acceptCheckbox);
        protocolText = (TextView) findViewById(R.id.protocolText);
        loginLink = (TextView) findViewById(R.id.login);
        loginLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        loginLink.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.nextImage:
            submit();
            break;
        case R.id.clearPhoneNumberImage:
            // Empties the field, so a following submit stops at the empty-number check.
            phoneEdit.setText("");
            break;
        case R.id.login:
            // Opens the login screen and finishes this one, so going back does not return to
            // registration.
            startActivity(new Intent(RegisterActivity.this,
                    LoginActivity.class));
            finish();
            break;
        default:
            break;
        }
    }

    /**
     * The checks run in a fixed order, and each failure shows a long toast and returns, so the
     * user sees only the first problem: empty number, then unticked agreement, then no network.
     */
    private void submit() {
        // Only an exactly empty field is rejected; a field holding only spaces, such as "  ",
        // passes and is sent as typed.
        if ("".equals(phoneEdit.getText().toString())) {
            Toast.makeText(this, R.string.register_input_phone,
                    Toast.LENGTH_LONG).show();
            return;
        }

        if (!agreeCheckBox.isChecked()) {
            Toast.makeText(this, R.string.register_click_agreement,
                    Toast.LENGTH_LONG).show();
            return;
        }

        if (NetworkUtils.isNetworkAvailable(this)) {
            sendRegisterRequest();
            // The button is disabled only after the request has started, which blocks a second tap
            // from launching another task; nothing in this class turns it back on.
            nextButton.setEnabled(false);
        } else {
            Toast.makeText(this, R.string.network_check_tips, Toast.LENGTH_LONG)
                    .show();
        }
    }

    public void sendRegisterRequest() {
        // The submitted number is kept in a package-visible field, set before RegisterCodeTask is
        // created with this activity and started.
        phoneNumber = phoneEdit.getText().toString();
        RegisterCodeTask task = new RegisterCodeTask(this);
        task.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 finishes this screen, whatever resultCode or data came back; other
        // codes are ignored.
        switch (requestCode) {
        case 2:
            finish();
            break;
        default:
            break;
        }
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
}
