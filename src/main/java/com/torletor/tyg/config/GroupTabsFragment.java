/*
 * Hosts four group lists of types "1" to "4" as child fragments inside a ViewFlipper. Checking a
 * radio tab refreshes that tab's list and then shows it. The lists are built in the constructor,
 * given their type arguments in onCreate, and attached in onCreateView. The flipper, the top
 * layout and two tabs are kept in static fields so that GroupListFragment and JoinGroupReceiver
 * can switch tabs; these fields are set only once onCreateView has run. A receiver for the
 * join-group action is registered in onCreate and unregistered in onDestroy.
 */
package com.torletor.tyg.config;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import com.torletor.tyg.R;
import com.torletor.app.activity.CreateGroupActivity;
import com.torletor.app.activity.PopSearchGroupActivity;
import com.torletor.tyg.analytics.AnalyticsHelper;

public class GroupTabsFragment extends Fragment implements OnClickListener, OnCheckedChangeListener {

	private ImageView searchButton;
	private RadioGroup tabGroup;
	/**
	 * Static and assigned in onCreateView. Child index n-1 shows list n.
	 */
	public static ViewFlipper viewFlipper;
	GroupListFragment firstGroupList;
	GroupListFragment secondGroupList;
	GroupListFragment thirdGroupList;
	GroupListFragment fourthGroupList;

	FragmentManager childFragmentManager;

	private ImageView addButton;
	public static RelativeLayout topLayout;
	
	public static RadioButton thirdTab;
	static RadioButton firstTab;
	public static String JOIN_GROUP_ACTION = "join_in_group";
	/**
	 * Chooses the tab shown when the view is created. True opens the first list and refreshes it;
	 * false opens the third.
	 */
	public static boolean showJoinTab = false;
	
	public GroupTabsFragment() {
		firstGroupList = new GroupListFragment();
		secondGroupList = new GroupListFragment();
		thirdGroupList = new GroupListFragment();
		fourthGroupList = new GroupListFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before the children are attached, because each GroupListFragment reads its
		// "type" argument in its own onCreate.
		setupTabArguments();

		childFragmentManager = getChildFragmentManager();
		
		
		//------------- 接收加入群后发出的广播 ---------------------
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(JOIN_GROUP_ACTION);
		getActivity().registerReceiver(joinReceiver, intentFilter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.group_tabs_layout, container, false);
		
		searchButton = (ImageView) view.findViewById(R.id.group_search_btn);
		addButton = (ImageView) view.findViewById(R.id.add_btn);
		tabGroup = (RadioGroup) view.findViewById(R.id.tabgroup_group);
		viewFlipper = (ViewFlipper) view.findViewById(R.id.groupViewFlipper);
		topLayout = (RelativeLayout) view.findViewById(R.id.layoutDate);
		thirdTab = (RadioButton) view.findViewById(R.id.tab_group_3);
		firstTab = (RadioButton) view.findViewById(R.id.tab_group_1);
		
		
		searchButton.setOnClickListener(this);
		tabGroup.setOnCheckedChangeListener(this);
		addButton.setOnClickListener(this);
		
		FragmentTransaction transaction = childFragmentManager.beginTransaction();
		transaction.replace(R.id.group_fragment_1, firstGroupList);
		transaction.replace(R.id.group_fragment_2, secondGroupList);
		transaction.replace(R.id.group_fragment_3, thirdGroupList);
		transaction.replace(R.id.group_fragment_4, fourthGroupList);
		// The commit is asynchronous, so the children's views may not exist yet when refresh is
		// called below. refresh does nothing while a list's refreshView is still null.
		transaction.commit();
		
		// The checked-change listener is already set. Checking a tab here therefore also runs
		// onCheckedChanged, provided that tab was not already checked.
		if(showJoinTab){
			firstTab.setChecked(true);
			viewFlipper.setDisplayedChild(0);
			firstGroupList.refresh();
		}else{
			thirdTab.setChecked(true);
			viewFlipper.setDisplayedChild(2);
		}
		
		return view;
	}

	private void setupTabArguments() {
		Bundle bundle1 = new Bundle();
		bundle1.putString("type", "1");
		firstGroupList.setArguments(bundle1);

		Bundle bundle2 = new Bundle();
		bundle2.putString("type", "2");
		secondGroupList.setArguments(bundle2);

		Bundle bundle3 = new Bundle();
		bundle3.putString("type", "3");
		thirdGroupList.setArguments(bundle3);

		Bundle bundle4 = new Bundle();
		bundle4.putString("type", "4");
		fourthGroupList.setArguments(bundle4);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.group_search_btn:
			startActivity(new Intent(getActivity(), PopSearchGroupActivity.class));
			break;
			
		case R.id.add_btn:
			startActivity(new Intent(getActivity(), CreateGroupActivity.class));
			break;
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Each tab refreshes its own list and then shows it. For example, tab 2 refreshes
		// secondGroupList and displays child 1.
		switch (checkedId) {
		case R.id.tab_group_1:
			firstGroupList.refresh();
			viewFlipper.setDisplayedChild(0);
			break;
		case R.id.tab_group_2:
			secondGroupList.refresh();
			viewFlipper.setDisplayedChild(1);
			break;
		case R.id.tab_group_3:
			thirdGroupList.refresh();
			viewFlipper.setDisplayedChild(2);
			break;
		case R.id.tab_group_4:
			fourthGroupList.refresh();
			viewFlipper.setDisplayedChild(3);
			break;
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().unregisterReceiver(joinReceiver);
	}

	/**
	 * 接收加入群后发出的广播
	 */
	public BroadcastReceiver joinReceiver = new JoinGroupReceiver(this);
	
	@Override
	public void onPause() {
		super.onPause();
		AnalyticsHelper.onPageEnd(""+String.valueOf(getActivity().getClass()));
	}
	
	@Override
	public void onResume() {
		super.onResume();
		AnalyticsHelper.onPageStart(""+String.valueOf(getActivity().getClass()));
	}
}
