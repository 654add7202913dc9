/*
 * Checks a phone number with an SMS-style code. onCreate requests a code at once and schedules
 * countdownTask on handler one second later to run a countdown starting at 60. Submitting runs
 * IdentifyCodeCheckThread with the typed code. Resending is allowed only once the countdown text
 * reads "0". The helper classes share the package-visible fields (countdown, sessionId,
 * savedPhone, requestType and the buttons), and the "type" extra "02" switches the title to
 * password recovery.
 */
package com.torletor.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torletor.tyg.ActivityCollector;
import com.torletor.tyg.R;
import com.torletor.tyg.analytics.AnalyticsHelper;
import com.torletor.tyg.prefs.PreferenceHelper;
import com.torletor.tyg.util2.NetworkUtils;

/**
 * 验证页面（注册时的验证，找回密码时的验证）
 */
public class IdentifyActivity extends Activity implements View.OnClickListener {

	private TextView phoneText;
	TextView countdownText;
	private EditText codeEdit;
	ImageView sendCodeButton;
	private TextView countdownLabel;
	ImageView submitButton;
	private ImageView backButton;
	private TextView titleText;

	PreferenceHelper preferences;
	String savedPhone;
	String resetSessionId = "";
	/**
	 * Seconds shown in countdownText; the resend click compares that text with "0", not this
	 * field.
	 */
	int countdown = 60;
	String sessionId;
	String requestType;

	// 上个页面传来的参数
	private String phone;

	/**
	 * Created as a field with this activity, so it can drive countdownTask from the start.
	 */
	Handler handler = new IdentifyHandler(this);

	Runnable countdownTask = new CountdownTask(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.identify);
		initViews();
		// 获取本地保存的手机号和session
		preferences = PreferenceHelper.getInstance(getApplicationContext());
		// Both values are read before requestCode starts its thread, so they are set when it
		// begins.
		savedPhone = preferences.getString("phone", "");
		sessionId = preferences.getString("sId", "");
		bindListeners();
		requestCode(); // 请求验证码
		ActivityCollector.getInstance().addActivity(this); // 加入 activity 管理
	}

	private void bindListeners() {
		submitButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		sendCodeButton.setOnClickListener(this);

		// setFlags replaces all paint flags with the underline flag alone.
		phoneText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		countdownLabel.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		countdownLabel.setText(getResources().getString(
				R.string.countdown_label));
		countdownText.setText("" + countdown);
		requestType = getIntent().getStringExtra("type");
		phone = getIntent().getStringExtra("phone");
		phoneText.setText(phone);
		// The first tick runs one second after start, while the initial "60" is already on screen.
		handler.postDelayed(countdownTask, 1000);
		// Resend starts disabled, since a code was just requested in onCreate.
		sendCodeButton.setEnabled(false);
		// requestType must be non-null here, because equals is called on it.
		if (requestType.equals("02"))
			titleText.setText("找回密码");

	}

	private void initViews() {
		submitButton = (ImageView) findViewById(R.id.ImageView_next_identify);
		backButton = (ImageView) findViewById(R.id.ImageView_back_group_new);
		phoneText = (TextView) findViewById(R.id.TextView_phone_identify);
		countdownText = (TextView) findViewById(R.id.TextView_countdown_identify);
		codeEdit = (EditText) findViewById(R.id.EditText_code_identify);
		sendCodeButton = (ImageView) findViewById(R.id.ImageView_sendcode_identify);
		countdownLabel = (TextView) findViewById(R.id.TextView_countdown_identify_label);
		titleText = (TextView) findViewById(R.id.TextView_back_use_aggrement_label);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ImageView_back_group_new: // 返回
			finish();
			break;
		case R.id.ImageView_next_identify: // 提交验证码
			// An empty code is rejected locally, before any network use.
			if (TextUtils.isEmpty(codeEdit.getText().toString())) {
				Toast.makeText(getApplicationContext(),
						R.string.verific_empty, Toast.LENGTH_SHORT).show();
				break;
			}
			if (NetworkUtils.isNetworkAvailable(this)) {
				// Both buttons are disabled while the check thread runs, so neither can start a
				// second request.
				submitButton.setEnabled(false);
				sendCodeButton.setEnabled(false);
				submitCode(); // 提交验证码
			} else {
				Toast.makeText(this, getResources()
						.getString(R.string.check_network), Toast.LENGTH_LONG)
						.show();
			}
			break;
		case R.id.ImageView_sendcode_identify: // 重新发送验证码
			// The trimmed countdown text must be exactly "0", so a click during the countdown does
			// nothing.
			if (countdownText.getText().toString().trim().equals("0")) {
				if (NetworkUtils.isNetworkAvailable(this)) {
					sendCodeButton.setEnabled(false);
					requestCode(); // 重新发送验证码
				} else {
					Toast.makeText(getApplicationContext(),
							getResources().getString(R.string.check_network),
							Toast.LENGTH_SHORT).show();
				}
			}
			break;
		}
	}

	public void submitCode() {
		String code = codeEdit.getText().toString();
		IdentifyCodeCheckThread identifyCodeCheckThread = new IdentifyCodeCheckThread(
				this, code);
		identifyCodeCheckThread.start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Only request code 2 is handled; it ignores resultCode, sets result 0 and closes this
		// screen.
		switch (requestCode) {
		case 2:
			setResult(0);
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

	// 请求验证码
	public void requestCode() {
		// Each call starts a new thread; the buttons are disabled by the caller, not here.
		new IdentifyCodeSendThread(this).start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityCollector.getInstance().removeActivity(this); // 从活动状态移除
	}
}
