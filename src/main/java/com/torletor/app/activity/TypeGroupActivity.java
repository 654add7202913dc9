/*
 * Lists groups found by keyword or by class, five per page, and opens JoinInGroupActivity for a
 * tapped row. loadGroups clears the list and restarts at offset 0; requestGroups sends one page,
 * and onScroll asks for the next only while loadComplete is true and noMoreData is false. Each
 * reply goes through parseResponse and onSuccess and reaches TypeGroupHandler as message 102,
 * while onFailure ends paging and removes the footer. TypeGroupReceiver is registered for
 * typegroupbroadcast for the activity's lifetime.
 */
package com.torletor.app.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torletor.tyg.ActivityCollector;
import com.torletor.tyg.R;
import com.torletor.tyg.adapter.GroupAdapter;
import com.torletor.tyg.analytics.AnalyticsHelper;
import com.torletor.tyg.bean.GroupBean;
import com.torletor.tyg.bean.GroupListBean;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.RequestTask;
import com.torletor.tyg.net.ResponseCallback;
import com.torletor.tyg.prefs.PreferenceHelper;
import com.torletor.tyg.util2.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 按关键字或分类查找到的群
 */
public class TypeGroupActivity extends Activity implements ResponseCallback,
		OnScrollListener, OnItemClickListener, View.OnClickListener {
	GroupAdapter groupAdapter;
	private List<GroupBean> groups = new ArrayList<GroupBean>();
	/**
	 * A running item count from which the page number is derived: offset 10 asks for page 10 / 5 +
	 * 1 = 3.
	 */
	int offset = 0;
	/**
	 * Cleared each time a request goes out and checked by onScroll, so a new page is requested
	 * only once it is true again.
	 */
	boolean loadComplete = false;
	private boolean noMoreData = false;
	ListView listView;
	View footerView;
	String typeName;
	String classId;
	private String keyword;
	TextView titleView;
	private PreferenceHelper prefs;
	private Handler handler = new TypeGroupHandler(this);
	private BroadcastReceiver typeReceiver = new TypeGroupReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_type_group);
		ActivityCollector.getInstance().addActivity(this);
		prefs = PreferenceHelper.getInstance(this);
		typeName = getIntent().getStringExtra("type");
		classId = getIntent().getStringExtra("classId");
		keyword = getIntent().getStringExtra("seacher");
		// A missing search extra becomes "0", so neither the title nor the search parameter is
		// ever null.
		if (keyword == null) {
			keyword = "0";
		}
		titleView = (TextView) findViewById(R.id.tv_type_group);
		// A typeName of "0" marks a keyword search, so the keyword becomes the title; any other
		// type shows its own name.
		titleView.setText("0".equals(typeName) ? keyword : typeName);
		findViewById(R.id.iv_back).setOnClickListener(this);
		findViewById(R.id.bt_types).setOnClickListener(this);
		listView = (ListView) findViewById(R.id.lv_type_group);
		footerView = getLayoutInflater().inflate(R.layout.listview_footer, null);
		groupAdapter = new GroupAdapter(this, groups);
		// The footer is added before setAdapter, which older Android versions require for ListView
		// footers.
		listView.addFooterView(footerView);
		listView.setAdapter(groupAdapter);
		listView.setOnScrollListener(this);
		listView.setOnItemClickListener(this);
		registerReceiver(typeReceiver, new IntentFilter("typegroupbroadcast"));
		loadGroups();
	}

	/**
	 * 从头加载当前关键字或分类的群
	 */
	void loadGroups() {
		groups.clear();
		// The adapter is told about the cleared list before the request is sent, so the old rows
		// disappear at once.
		groupAdapter.notifyDataSetChanged();
		offset = 0;
		noMoreData = false;
		requestGroups();
	}

	private void requestGroups() {
		loadComplete = false;
		// onFailure removes the footer, so each new request puts it back first.
		if (listView.getFooterViewsCount() == 0) {
			listView.addFooterView(footerView);
		}
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("type", "0"));
		params.add(new BasicNameValuePair("groupClass", classId));
		// The keyword is sent only when classId is "0"; a class browse sends "0" as the search
		// value.
		params.add(new BasicNameValuePair("search", "0".equals(classId) ? keyword : "0"));
		// With num fixed at 5, offset 0 asks for page 1 and offset 5 for page 2.
		params.add(new BasicNameValuePair("page", (offset / 5 + 1) + ""));
		params.add(new BasicNameValuePair("num", "5"));
		if (NetworkUtils.isNetworkAvailable(this)) {
			new RequestTask(this, "http://api.groupapp.example:8080/demoapi.php?apiName=getGroupList&sID="
					+ prefs.getString("sId", ""), this, params).execute(GroupListBean.class);
		} else {
			// With no network nothing is sent and loadComplete stays false, so onScroll does not
			// try again while it stays false.
			Toast.makeText(this, R.string.no_network_hint, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onSuccess(BaseObject result) {
		GroupListBean bean = (GroupListBean) result;
		// Fewer than 5 groups marks the last page: 3 results set noMoreData, while 5 leave paging
		// open.
		if (bean.getGroupList().size() < 5) {
			noMoreData = true;
		}
		// The bean is handed to TypeGroupHandler as message 102 instead of being applied here.
		handler.obtainMessage(102, bean).sendToTarget();
	}

	@Override
	public void onFailure(String errorMsg) {
		noMoreData = true;
		loadComplete = true;
		if (listView.getFooterViewsCount() > 0) {
			listView.removeFooterView(footerView);
		}
		// The no-results hint shows only when nothing has been loaded; a failure after earlier
		// pages just ends paging.
		if (groups.isEmpty()) {
			Toast.makeText(this, R.string.search_no_results, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public BaseObject parseResponse(String response) {
		GroupListBean bean = new GroupListBean();
		Gson gson = new GsonBuilder().create();
		ArrayList<GroupBean> list = gson.fromJson(response, new GroupListTypeToken(this).getType());
		bean.setGroupList(list);
		return bean;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (loadComplete && !noMoreData && totalItemCount > 0
				&& firstVisibleItem + visibleItemCount >= totalItemCount) {
			requestGroups();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// getItemAtPosition returns null for the footer row, which carries no GroupBean, so the
		// null check skips taps on it.
		GroupBean group = (GroupBean) parent.getItemAtPosition(position);
		if (group != null) {
			Intent intent = new Intent(this, JoinInGroupActivity.class);
			intent.putExtra("group", group);
			startActivity(intent);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.bt_types:
			Intent intent = new Intent(this, PopSearchGroupActivity.class);
			intent.putExtra("type", 1);
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(typeReceiver);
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
