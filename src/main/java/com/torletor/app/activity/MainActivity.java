/*
 * Main tabbed screen: four fragments sit in a ViewPager, a bottom RadioGroup selects among them,
 * and MainPageChangeListener receives page changes. onCreate signs the user in to the chat service
 * with the stored user id and a twice-hashed password. It also registers a receiver for
 * new-message broadcasts, which stays registered until onDestroy. An intent extra opens page 2,
 * both at launch and when a new intent reaches a running instance. Two back presses within two
 * seconds log out and finish every tracked activity.
 */
package com.torletor.app.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.torletor.tyg.ActivityCollector;
import com.torletor.tyg.R;
import com.torletor.tyg.adapter.FragmentTabAdapter;
import com.torletor.tyg.analytics.AnalyticsHelper;
import com.torletor.tyg.bean.ChatBean;
import com.torletor.tyg.config.ChatListFragment;
import com.torletor.tyg.config.PartyListFragment;
import com.torletor.tyg.config.GroupTabsFragment;
import com.torletor.tyg.config.UserProfileFragment;
import com.torletor.tyg.prefs.PreferenceHelper;
import com.torletor.tyg.util.Md5Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主界面
 */
public class MainActivity extends FragmentActivity implements
		RadioGroup.OnCheckedChangeListener {
	
	private PreferenceHelper preferences;
	String userId;
	MessageReceiver newMessageReceiver;
	// 底部选项模块
	private ViewPager viewPager;
	RadioGroup tabGroup;
	private TextView titleText;
	private ImageView menuButton;
	FragmentTabAdapter pagerAdapter;
	ImageView badgeImage;
	RadioButton messageTab;
	ViewPager.OnPageChangeListener pageChangeListener=new MainPageChangeListener(this);
	public static boolean active = false;

	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_viewpager);
		ActivityCollector.getInstance().addActivity(this);
		preferences=PreferenceHelper.getInstance(this);
		userId=preferences.getString("userID", "");

		initViews();
		EMChat.getInstance().setAppInited();
		// The chat password is the MD5 hex digest of the MD5 hex digest of the stored password.
		// Success or failure is reported to MainEmCallBack.
		EMChatManager.getInstance().login(userId,
				Md5Util.md5Hex(Md5Util.md5Hex(preferences.getString("userPASSWORD", ""))),
				new MainEmCallBack(this));
		// 注册一个接收消息的BroadcastReceiver
		IntentFilter intentFilter = new IntentFilter();
		// 设置广播接收优先级
		intentFilter.setPriority(3);
		// The receiver listens for the chat manager's new-message action. Priority 3 ranks it
		// among other receivers of the same ordered broadcast.
		intentFilter.addAction(EMChatManager.getInstance().getNewMessageBroadcastAction());
		newMessageReceiver = new MessageReceiver(this);
		registerReceiver(newMessageReceiver, intentFilter);
		// 根据启动参数切换到指定页
		if (getIntent() != null
				&& getIntent().getIntExtra(
						"FROM_ACTIVITYMESSAGEACTIVITY", -1) == 2) {
			// Page 2 is the PartyListFragment in the list built by initViews.
			viewPager.setCurrentItem(2);
		}

	}
	private void initViews() {
		viewPager = (ViewPager) findViewById(R.id.base_view_page);
		tabGroup = (RadioGroup) findViewById(R.id.main_tab_group);
		titleText = (TextView) findViewById(R.id.tv_title);
		menuButton = (ImageView) findViewById(R.id.base_menu);
		badgeImage = (ImageView) findViewById(R.id.main_badgeImage);//新消息的小红点
		messageTab = (RadioButton) findViewById(R.id.main_radiobtn_chat);//消息
		
		// 给ViewPager设置适配器
		List<Fragment> fragList = new ArrayList<Fragment>();
		// This order fixes the page indexes used by onCheckedChanged and by the
		// FROM_ACTIVITYMESSAGEACTIVITY jump: 0 GroupTabsFragment, 1 ChatListFragment, 2
		// PartyListFragment, 3 UserProfileFragment.
		fragList.add(new GroupTabsFragment());
		fragList.add(new ChatListFragment());
		fragList.add(new PartyListFragment());
		fragList.add(new UserProfileFragment());
		FragmentManager fm = getSupportFragmentManager();
		pagerAdapter = new FragmentTabAdapter(fragList, fm);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(pageChangeListener);
		// Keeps up to two pages on each side of the current one alive. From page 0, pages 1 and 2
		// stay loaded and page 3 may be destroyed.
		viewPager.setOffscreenPageLimit(2); 
		// 在RadioGroup中注册监听器
		tabGroup.setOnCheckedChangeListener(this);
		
	}
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.main_radiobtn_home:
			viewPager.setCurrentItem(0);
			break;
		case R.id.main_radiobtn_chat:
			viewPager.setCurrentItem(1);
			// Opening the chat tab hides the new-message dot.
			if (badgeImage.getVisibility() == View.VISIBLE) {
				badgeImage.setVisibility(View.GONE);
			}
			break;
		case R.id.mm:
			viewPager.setCurrentItem(2);
			break;

		case R.id.main_radiobtn_project:
			viewPager.setCurrentItem(3);
			break;
			
			
		}
	}
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this intent, so the extra check below reads
		// the new one.
		setIntent(intent);
		if (intent != null
				&& getIntent().getIntExtra(
						"FROM_ACTIVITYMESSAGEACTIVITY",
						-1) == 2) {
			viewPager.setCurrentItem(2);
		}
	}
	Map<String, List<ChatBean>> chatMap=new HashMap<String, List<ChatBean>>();
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 注销广播接收者
		unregisterReceiver(newMessageReceiver);
	}

	private long lastBackPressTime = 0;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// lastBackPressTime starts at 0, so the first press always shows the toast. Example:
			// presses at t and t+1500 ms exit; presses at t and t+2500 ms only show the toast
			// again and restart the window.
			if (System.currentTimeMillis() - lastBackPressTime > 2000) {
				Toast.makeText(getApplicationContext(),
						"再按一次退出程序", Toast.LENGTH_SHORT)
						.show();
				lastBackPressTime = System.currentTimeMillis();
			} else {
				// Logout and finishing all activities happen only when the chat manager instance
				// is non-null.
				if (EMChatManager.getInstance() != null) {
					EMChatManager.getInstance().logout();
					ActivityCollector.getInstance().finishAll();
				}
			}
			// Back is consumed in both branches, so the default back handling never finishes this
			// activity.
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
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
