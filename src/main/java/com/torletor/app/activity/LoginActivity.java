/*
 * Login screen that pre-fills stored credentials, validates the typed phone number and password,
 * and hands the sign-in to a LoginThread running on its own thread. A location client is started
 * in onCreate and reports through LoginLocationListener every 5000 ms until login() or onDestroy
 * stops it. handler holds a LoginHandler bound to this activity. loadGroupList issues a group list
 * request whose reply goes to a LoginCallback.
 */
package com.torletor.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.torletor.tyg.ActivityCollector;
import com.torletor.tyg.R;
import com.torletor.tyg.analytics.AnalyticsHelper;
import com.torletor.tyg.bean.GroupListBean;
import com.torletor.tyg.net.RequestTask;
import com.torletor.tyg.prefs.ChatDao;
import com.torletor.tyg.prefs.PreferenceHelper;
import com.torletor.tyg.util2.ImageUtils;
import com.torletor.tyg.util2.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 登录页面模块
 */
public class LoginActivity extends Activity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {
	ImageLoader imageLoader;
	private EditText phoneEdit;
	private EditText passwordEdit;
	private CheckBox showPasswordCheck;
	private Button loginButton;
	private TextView popLink;
	ImageView logoImage;
	private ImageView clearPhoneButton;
	private Button registerButton;
	PreferenceHelper preferences;
	DisplayImageOptions displayOptions;
	ChatDao dataHelper;
	String phone;
	String password;
	private String userId;
	String savedLocationX;
	String savedLocationY;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		ActivityCollector.getInstance().addActivity(this);
		// The stored phone, password and user id are read before initViews, because initViews uses
		// phone and password to decide whether to pre-fill the inputs.
		preferences=PreferenceHelper.getInstance(this);
		phone=preferences.getString("phone", "");
		password=preferences.getString("userPASSWORD", "");
		userId=preferences.getString("userID", "");
		initViews();
		setListeners();
		startLocation();
	}

	private void setListeners() {
		this.logoImage.setOnClickListener(this);
		this.clearPhoneButton.setOnClickListener(this);
		this.showPasswordCheck.setOnCheckedChangeListener(this);
		this.loginButton.setOnClickListener(this);
		this.popLink.setOnClickListener(this);
		this.registerButton.setOnClickListener(this);
			
	}

	private void initViews() {
		imageLoader=ImageLoader.getInstance();
		dataHelper=ChatDao.getInstance(getApplicationContext());
		 logoImage = (ImageView) findViewById(R.id.login_head_image);
		 clearPhoneButton = (ImageView) findViewById(R.id.login_clear_inputed_phone);
		 phoneEdit = (EditText) findViewById(R.id.login_input_phone);
		showPasswordCheck = (CheckBox) findViewById(R.id.login_show_pwd_ck);
		passwordEdit = (EditText) findViewById(R.id.login_input_password);
		loginButton = (Button) findViewById(R.id.login_start_login_btn);
		popLink = (TextView) findViewById(R.id.login_pop_link);
		// 添加下划线
		popLink.getPaint()
				.setFlags(Paint.UNDERLINE_TEXT_FLAG);

		registerButton = (Button) findViewById(R.id.login_register);
		displayOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.default_avatar)
				.showImageForEmptyUri(R.drawable.default_avatar)
				.showImageOnFail(R.drawable.default_avatar)
				.cacheInMemory(true).cacheOnDisc(true)
				.displayer(new SimpleBitmapDisplayer())
				.imageScaleType(ImageScaleType.NONE)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		if (!imageLoader.isInited()) {
			ImageUtils.initImageLoader(getApplicationContext());
		}
		this.phoneEdit.addTextChangedListener(new LoginPhoneTextWatcher(this));
		// Both stored values must be non-empty to pre-fill; if either is missing, both fields stay
		// blank.
		if(!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(password)){
			phoneEdit.setText(phone);
			passwordEdit.setText(password);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_register:
			startActivity(new Intent(this, RegisterActivity.class));
			break;

		case R.id.login_pop_link:
			startActivity(new Intent(this, PopActivity.class));
			break;

		case R.id.login_start_login_btn:
			// The trimmed phone is written to preferences before any check, so it is saved even
			// when the password is empty or the network is down.
			phone=phoneEdit.getText().toString().trim();
			password=passwordEdit.getText().toString().trim();
			preferences.putString("phone", phone);
			// Checks run in the order phone, password, network. Only the first failing one shows a
			// toast, and login() runs only when all three pass.
			if ("".equals(phoneEdit.getText().toString())) {
				Toast.makeText(getApplicationContext(),
						R.string.toast_login_withoutphonenum_attention, Toast.LENGTH_SHORT)
						.show();
			} else if ("".equals(passwordEdit.getText().toString())) {
				Toast.makeText(getApplicationContext(),
						R.string.toast_login_withoutpwd_attention, Toast.LENGTH_SHORT).show();
			} else {
				if (!NetworkUtils.isNetworkAvailable(this)) {
					Toast.makeText(this, R.string.toast_login_error_network, Toast.LENGTH_LONG)
							.show();
				} else {
					login();
				}
			}
			break;

		case R.id.login_clear_inputed_phone:
			phoneEdit.setText("");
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
	public LocationClient locationClient = null;
	public BDLocationListener locationListener = new LoginLocationListener(this);
	/**
	 * The listener is registered before the client starts. Coordinates are requested in the bd09ll
	 * system, and the 5000 ms scan span keeps fixes coming roughly every five seconds until
	 * stop(). requestLocation asks for a fix right away.
	 */
	private void startLocation() {

		locationClient = new LocationClient(this);
		// 设置定位条件
		locationClient.registerLocationListener(locationListener); // 注册监听函数
		LocationClientOption option = new LocationClientOption();
		option.setCoorType("bd09ll"); // 返回百度经纬度坐标
		option.setScanSpan(5000); // 设置发起定位请求的间隔时间为5000ms
		locationClient.setLocOption(option);
		locationClient.start();
		locationClient.requestLocation();
	}
	/**
	 * Location updates are stopped before signing in, so no more fixes arrive while the
	 * LoginThread runs. Running it on a new plain Thread keeps its work off the UI thread.
	 */
	private void login() {
		locationClient.stop();
		LoginThread loginThread = new LoginThread(this);
		new Thread(loginThread).start();
	}

	// 是否显示密码
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// TYPE_CLASS_TEXT is kept in both branches, so only the masking of the password changes.
		if (isChecked) {
			passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		} else {
			passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
	}
	/**
	 * Created together with the activity, before onCreate runs.
	 */
	Handler handler=new LoginHandler(this);
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityCollector.getInstance().removeActivity(this);
		// locationClient is set in onCreate. The null check covers an activity destroyed before
		// that point, and stop() may already have been called by login().
		if (locationClient != null) {
			locationClient.stop();
		}
	}
	
	/**
	 * Requests the first page of up to 20 groups with type 1, groupClass 0 and search 0, using the
	 * session id passed in rather than the stored one. With no network it returns silently,
	 * without a toast.
	 */
	public void loadGroupList(String sId) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("type", "1"));
		params.add(new BasicNameValuePair("groupClass", "0"));
		params.add(new BasicNameValuePair("search", "0"));
		params.add(new BasicNameValuePair("page","1"));
		params.add(new BasicNameValuePair("num","20"));
		if (NetworkUtils.isNetworkAvailable(this)) {
			RequestTask task = new RequestTask(this, "http://api.social.example:8080/demoapi.php?apiName=getGroupList&sID="+sId, new LoginCallback(this), params);
			task.execute(GroupListBean.class);
		}
	}
}
