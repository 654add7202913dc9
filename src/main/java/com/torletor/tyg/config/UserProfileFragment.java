/*
 * Shows the signed-in user's avatar, name and support, comment and relay counts, plus two
 * server-side switches and links to settings, feedback, password change and logout. loadProfile
 * fetches the profile through ProfileCallback, which writes into this fragment's package-private
 * views and prefs. Flipping either toggle calls updateSwitch, and its reply goes to
 * ToggleCallback, which saves the toggle states. A receiver for "ACTION_CHANGE_USER_INFO" is
 * registered in onCreate and unregistered in onDestroy.
 */
package com.torletor.tyg.config;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.torletor.tyg.R;
import com.torletor.tyg.TYGApplication;
import com.torletor.app.activity.ChangePasswordActivity;
import com.torletor.app.activity.FeedbackActivity;
import com.torletor.app.activity.UserSettingActivity;
import com.torletor.tyg.analytics.AnalyticsHelper;
import com.torletor.tyg.bean.PersonInfoBean;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.RequestTask;
import com.torletor.tyg.net.ResponseCallback;
import com.torletor.tyg.popup.LogoutPopup;
import com.torletor.tyg.prefs.ChatDao;
import com.torletor.tyg.prefs.PreferenceHelper;
import com.torletor.tyg.util2.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class UserProfileFragment extends Fragment implements OnClickListener, OnCheckedChangeListener {

	/**
	 * These views and the helpers below are package-private so that ProfileCallback and
	 * ToggleCallback can write to them directly.
	 */
	TextView supportCount;
	TextView commentCount;
	TextView relayCount;
	ImageView avatarView;
	TextView nameText;
	private RadioGroup mainTabGroup;

	private RelativeLayout profileLayout;
	private RelativeLayout chatSettingLayout;
	private RelativeLayout partyLayout;
	private RelativeLayout feedbackLayout;
	private RelativeLayout passwordLayout;
	ToggleButton chatToggle;
	ToggleButton partyToggle;
	private RelativeLayout logoutLayout;

	PreferenceHelper prefs;
	private String sessionId;
	
	ImageLoader imageLoader;
	DisplayImageOptions displayOptions;
	private ChatDao chatDao;

	/**
	 * Both callbacks use this fragment's views and prefs, which are set in onCreateView and
	 * onCreate.
	 */
	private ResponseCallback profileCallback = new ProfileCallback(this);
	private ResponseCallback toggleCallback = new ToggleCallback(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prefs = PreferenceHelper.getInstance(getActivity());
		chatDao = ChatDao.getInstance(getActivity());

		imageLoader = ((TYGApplication) getActivity().getApplication()).getImageLoader();
		// The same placeholder is shown while loading, for an empty URL and on failure. Images are
		// cached in memory and on disk and decoded as RGB_565 without scaling.
		displayOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.local_small_options)
				.showImageForEmptyUri(R.drawable.local_small_options)
				.showImageOnFail(R.drawable.local_small_options).cacheInMemory(true)
				.cacheOnDisc(true).displayer(new SimpleBitmapDisplayer())
				.imageScaleType(ImageScaleType.NONE).bitmapConfig(Bitmap.Config.RGB_565)
				.build();

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("ACTION_CHANGE_USER_INFO");
		getActivity().registerReceiver(profileChangedReceiver, intentFilter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Because the root is null, layout_* attributes on the layout's root element are not
		// applied.
		View view = inflater.inflate(R.layout.fragment_user_profile, null, false);

		profileLayout = (RelativeLayout) view.findViewById(R.id.profile_normal);
		supportCount = (TextView) view.findViewById(R.id.profile_support_count);
		commentCount = (TextView) view.findViewById(R.id.profile_comment_count);
		avatarView = (ImageView) view.findViewById(R.id.profile_avatar);
		nameText = (TextView) view.findViewById(R.id.profile_name);
		relayCount = (TextView) view.findViewById(R.id.profile_relay_count);
		chatSettingLayout = (RelativeLayout) view.findViewById(R.id.chat_setting_layout);
		chatToggle = (ToggleButton) view.findViewById(R.id.chat_setting_toggle);
		partyLayout = (RelativeLayout) view.findViewById(R.id.party_setting_layout);
		partyToggle = (ToggleButton) view.findViewById(R.id.party_setting_toggle);
		feedbackLayout = (RelativeLayout) view.findViewById(R.id.profile_feedback);
		passwordLayout = (RelativeLayout) view.findViewById(R.id.change_password_layout);
		logoutLayout = (RelativeLayout) view.findViewById(R.id.profile_logout);
		
		// Looked up in the host activity. Its height places the logout popup, so the activity
		// layout must contain main_tab_group.
		mainTabGroup = (RadioGroup) getActivity().findViewById(R.id.main_tab_group);
		
		profileLayout.setOnClickListener(this);
		chatSettingLayout.setOnClickListener(this);
		passwordLayout.setOnClickListener(this);
		logoutLayout.setOnClickListener(this);
		// Check listeners are set before loadProfile. When ProfileCallback sets the toggles to the
		// server's values, any change therefore also calls updateSwitch.
		partyToggle.setOnCheckedChangeListener(this);
		chatToggle.setOnCheckedChangeListener(this);
		feedbackLayout.setOnClickListener(this);
		
		loadProfile();
		
		return view;
	}

	@Override
	public void onPause() {
		super.onPause();
		AnalyticsHelper.onPageEnd(""+String.valueOf(getActivity().getClass()));
	}
	
	@Override
	public void onResume() {
		// The profile is fetched again on every resume, in addition to the fetch in onCreateView,
		// so the first display makes two requests.
		loadProfile();
		super.onResume();
		AnalyticsHelper.onPageStart(""+String.valueOf(getActivity().getClass()));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.profile_logout:
			LogoutPopup logoutPopup = new LogoutPopup(getActivity());
			int[] location = new int[2];
			mainTabGroup.getLocationOnScreen(location);
			// Anchored at the bottom of this fragment's view and raised by the tab bar's height,
			// so the popup sits above the tab bar.
			logoutPopup.showAtLocation(getView(), Gravity.BOTTOM, 0, mainTabGroup.getHeight());
			break;
			
		case R.id.profile_normal:
			startActivity(new Intent(getActivity(), UserSettingActivity.class));
			break;
			
		case R.id.profile_feedback:
			startActivity(new Intent(getActivity(), FeedbackActivity.class));
			break;
			
		case R.id.change_password_layout:
			startActivity(new Intent(getActivity(), ChangePasswordActivity.class));
			break;
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Maps each toggle to its item number and its new state to "1" or "0". For example,
		// unchecking the party toggle sends item "2" with onOff "0".
		switch (buttonView.getId()) {
		case R.id.chat_setting_toggle:
			if (isChecked) {
				updateSwitch("1", "1");
			} else {
				updateSwitch("1", "0");
			}
			break;
		case R.id.party_setting_toggle:
			if (isChecked) {
				updateSwitch("2", "1");
			} else {
				updateSwitch("2", "0");
			}
			break;
		}
	}

	final void loadProfile() {
		// The session id is read fresh on each call, and the request sends no body parameters.
		sessionId = prefs.getString("sId", "");
		RequestTask task = new RequestTask(getActivity(), "http://api.groupapp.example:8080/demoapi.php?apiName=getUserData&sID=" + sessionId,
				profileCallback, new ArrayList<NameValuePair>());
		// The task is built before the network check. Without network, only a toast is shown and
		// the fields keep their current values.
		if (NetworkUtils.isNetworkAvailable(getActivity())) {
			task.execute(PersonInfoBean.class);
		} else {
			Toast.makeText(getActivity(), R.string.no_network_hint, Toast.LENGTH_SHORT).show();
		}
	}

	private void updateSwitch(String item, String onOff) {
		sessionId = prefs.getString("sId", "");
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("item", item)); // 1:系统问候开关 2:活动开关
		params.add(new BasicNameValuePair("onOff", onOff)); // 0, 1
		RequestTask requestTask = new RequestTask(getActivity(), "http://api.groupapp.example:8080/demoapi.php?apiName=userOnOff&sID=" + sessionId,
				toggleCallback, params);
		// Without network, the toggle stays flipped on screen while preferences keep the old
		// value, because ToggleCallback never runs.
		if (NetworkUtils.isNetworkAvailable(getActivity())) {
			requestTask.execute(BaseObject.class);
		} else {
			Toast.makeText(getActivity(), R.string.no_network_hint, Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * 用户信息更改接收器
	 */
	BroadcastReceiver profileChangedReceiver = new ForwardingReceiver(this);
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters the receiver that onCreate registered on the activity.
		if (profileChangedReceiver != null) {
			getActivity().unregisterReceiver(profileChangedReceiver);
		}
	}
}
