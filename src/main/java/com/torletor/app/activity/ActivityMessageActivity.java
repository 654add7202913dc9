/*
 * Shows the details of one party, identified by the "pid" intent extra. onCreate inflates the
 * layout, finds the views, and sends a getParty request carrying that id and the stored session
 * id. The response goes to ActivityMessageCallback, which holds this activity and can reach its
 * package-visible views and image loader. Pressing back opens MainActivity with a marker extra
 * instead of only returning to the previous screen.
 */
package com.torletor.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.torletor.tyg.ActivityCollector;
import com.torletor.tyg.R;
import com.torletor.tyg.analytics.AnalyticsHelper;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.RequestTask;
import com.torletor.tyg.net.ResponseCallback;
import com.torletor.tyg.prefs.PreferenceHelper;
import com.torletor.tyg.util2.ImageUtils;
import com.torletor.tyg.util2.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ActivityMessageActivity extends Activity {

	/**
	 * Read in onCreate before loadParty runs, because it is the only request parameter.
	 */
	private String partyId;
	private ImageView avatarView;
	/**
	 * Package-visible so the callback and click-listener classes in this package can fill them.
	 */
	ImageView iconView;
	TextView titleView;
	TextView timeView;
	TextView contentView;
	TextView addressView;
	TextView countView;
	TextView statusView;
	TextView dateView;
	ImageLoader imageLoader;
	DisplayImageOptions displayOptions;

	/**
	 * Built when the field is initialized, so it refers to this activity from the start.
	 */
	private ResponseCallback resultCallback = new ActivityMessageCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		partyId = getIntent().getStringExtra("pid");
		setContentView(R.layout.activity_notice);
		initViews();
		loadParty();
		ActivityCollector.getInstance().addActivity(this);
	}

	private void initViews() {
		avatarView = (ImageView) findViewById(R.id.iv_base_avatar);
		iconView = (ImageView) findViewById(R.id.iv_activity_icon);
		titleView = (TextView) findViewById(R.id.tv_base_title);
		timeView = (TextView) findViewById(R.id.tv_activity_time_content);
		contentView = (TextView) findViewById(R.id.tv_activity_content_content);
		addressView = (TextView) findViewById(R.id.tv_activity_location_content);
		countView = (TextView) findViewById(R.id.tv_specified_customer_content);
		statusView = (TextView) findViewById(R.id.tv_activity_notice_content);
		dateView = (TextView) findViewById(R.id.tv_base_time);
		imageLoader = ImageLoader.getInstance();
		// The image loader is a shared singleton and is initialized only if no other screen has
		// done so yet.
		if (!imageLoader.isInited()) {
			ImageUtils.initImageLoader(this);
		}
		// Images are cached in memory and on disk, shown unscaled, and decoded as RGB_565, which
		// uses 2 bytes per pixel instead of 4.
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisc(true).displayer(new SimpleBitmapDisplayer())
				.imageScaleType(ImageScaleType.NONE)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		avatarView.setOnClickListener(new ActivityMessageClickListener(this));
	}

	private void loadParty() {
		// An empty session id is sent when none is stored.
		String sID = PreferenceHelper.getInstance(this).getString("sId", "");
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("pid", this.partyId));
		RequestTask requestTask = new RequestTask(this, "http://api.service.example:8080/demoapi.php?apiName=getParty&sID="+sID,
				this.resultCallback, params);
		// Without network the request is never executed; a toast is shown and nothing retries.
		if (NetworkUtils.isNetworkAvailable(this))
			requestTask.execute(BaseObject.class);
		else
			Toast.makeText(this, R.string.app_no_network,
					Toast.LENGTH_LONG).show();
	}

	@Override
	public boolean onKeyDown(int keyCode,
			KeyEvent event) {
		// Back starts MainActivity with FROM_ACTIVITYMESSAGEACTIVITY = 2 and finishes this screen.
		// Every key returns false without calling super.onKeyDown.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent(this, MainActivity.class);
			intent.putExtra("FROM_ACTIVITYMESSAGEACTIVITY",
					2);
			startActivity(intent);
			finish();
		}
		return false;

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the addActivity call in onCreate.
		ActivityCollector.getInstance().removeActivity(this);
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
