/*
 * Splash screen that checks the app version, records the screen width for image sizing and decides
 * whether to sign in automatically. onCreate sends the version check and reads the stored login
 * state, credentials and location. onResume then either posts a message to the static handler or
 * starts a LoginTask on a background thread while the logo and slogan animate. The handler is a
 * LogoHandler bound to the latest instance, and its pending messages are dropped in onDestroy.
 */
package com.torletor.app.activity;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torletor.tyg.ActivityCollector;
import com.torletor.tyg.R;
import com.torletor.tyg.analytics.AnalyticsHelper;
import com.torletor.tyg.bean.GroupListBean;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.RequestTask;
import com.torletor.tyg.prefs.PreferenceHelper;
import com.torletor.tyg.receiver.NotificationReceiver;
import com.torletor.tyg.util.AppConstants;
import com.torletor.tyg.util2.NetworkUtils;
import com.torletor.tyg.util2.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 欢迎页，含版本检查
 *
 */
public class LogoActivity extends Activity {
	private TextView sloganText;
	TextView skipLink;
	ImageView logoImage;
	private Animation animation;
	private Bitmap logoBitmap;
	private boolean started = false;
	/**
	 * Sent as oldVersion when the package lookup fails.
	 */
	private String versionName = "1.1.0";
	private int loginState;
	String userLocationX;
	String userLocationY;	
	String phone;
	String password;
	
	PreferenceHelper preferences;
	public static Handler handler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_repalce_logo);
		// 关闭调试模式
		AnalyticsHelper.setDebugMode(false);
		preferences=PreferenceHelper.getInstance(this);
		// 检查当前版本
		checkVersion();
		// 获取屏幕分辨率
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// The screen width in pixels becomes the shared maximum image size, e.g. 1080 on a 1080 x
		// 1920 display.
		AppConstants.maxImageSize = metrics.widthPixels;
		ActivityCollector.getInstance().addActivity(this);
		// The handler is static, so each new instance replaces the one other classes see. It is
		// created here, before onResume posts to it.
		handler=new LogoHandler(this, this);
		initViews();
		loginState=preferences.getInt("login_state", 0);
		phone = preferences.getString("phone", "");
		password = preferences.getString("userPASSWORD", "");
		userLocationX=preferences.getString("userLocation_x", "");
		userLocationY=preferences.getString("userLocation_y", "");
	}
	/**
	 * Reads versionName from the package manager, publishes it to NotificationReceiver and posts
	 * it to the server as oldVersion. The reply goes to LogoVersionCallback. Unlike the other
	 * requests here, this one is sent without a network check.
	 */
	private void checkVersion() {
		// 获取当前版本号
		try {
			versionName = getPackageManager().getPackageInfo(getPackageName(),
					0).versionName;
			NotificationReceiver.versionName=versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("oldVersion", versionName));
		RequestTask task = new RequestTask(this, "http://api.social.example:8080/demoapi.php?apiName=versionCheck",
				new LogoVersionCallback(this), list);
		task.execute(BaseObject.class);
		
	}
	private void scheduleLogin() {
		LoginTask loginTask=new LoginTask(this);
		new Thread(loginTask).start();
	}
	// 让文字与图片同为一步，开始执行动画效果
	private void playLogoAnimation() {
		// One Animation instance is set on both the logo and the slogan so they move in step, and
		// cancelAnimation stops both at once.
		animation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.logo_slogan_drop);
		logoImage.setAnimation(animation);
		logoImage.startAnimation(animation);
		sloganText.setAnimation(animation);
		sloganText.startAnimation(animation);
		animation.setAnimationListener(new LogoAnimationListener(this));// 动画监听
	}

	/** 取消图片呈现动画效果 */
	final void cancelAnimation() {
		if (animation != null) {
			animation.cancel();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsHelper.onResume(this);
		// This runs on every resume, not just the first. A version upgrade reported by preferences
		// takes precedence and posts 10001. Otherwise, with a network, login state 0 posts 10003
		// and any other state starts the auto-login and the animation. Without a network only a
		// toast is shown and nothing is scheduled.
		if (preferences.checkAndUpgradeVersion()) {
			handler.sendEmptyMessage(10001);
		} else {
				// 判断有无网络连接
				if (NetworkUtils.isNetworkAvailable(this)) {
					if (loginState==0) {
						handler.sendEmptyMessage(10003);
					} else {
						scheduleLogin();
						playLogoAnimation();
					}
				} else {
					Toast.makeText(this, R.string.toast_error_network, Toast.LENGTH_LONG)
							.show();
				}
		}
		
	}
	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsHelper.onPause(this);
	}

	// 释放logo图片与视图资源
	@Override
	public void onDestroy() {
		ActivityCollector.getInstance().removeActivity(this);
		if (logoImage != null) {
			logoImage.setBackgroundDrawable(null);
			logoImage = null;
		}

		StringUtils.releaseView(findViewById(R.id.logo_activity_mother_framelaout));
		super.onDestroy();
		if (logoBitmap != null) {
			logoBitmap.recycle();
			logoBitmap = null;
		}
		// Passing null drops every pending message and runnable on the shared handler, so none is
		// delivered after this instance is gone.
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}

	}
	// 初始化
	private void initViews(){
		logoImage = (ImageView) findViewById(R.id.logo_logo_image);
		sloganText = (TextView) findViewById(R.id.logo_slogan_text);
		skipLink=(TextView) findViewById(R.id.logo_textview_skiplink);
		skipLink.setOnClickListener(new RestartLogoClickListener(this));
		skipLink.getPaint()
		.setFlags(Paint.UNDERLINE_TEXT_FLAG);
		sloganText.setText(String.format(getResources().getString(R.string.slogan_credits), getString(R.string.app_name)));
	}
	public void loadGroupList(String sId) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("type", "1"));
		params.add(new BasicNameValuePair("groupClass", "0"));
		params.add(new BasicNameValuePair("search", "0"));
		params.add(new BasicNameValuePair("page","1"));
		params.add(new BasicNameValuePair("num","20"));
		if (NetworkUtils.isNetworkAvailable(this)) {
			RequestTask task = new RequestTask(this, "http://api.social.example:8080/demoapi.php?apiName=getGroupList&sID="+sId, new LogoResponseCallback(this), params);
			task.execute(GroupListBean.class);
		}
	}
}
