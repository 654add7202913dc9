/*
 * Shows a list of party notices. On creation it reads the session id, starts a getPartyList
 * request with sign "1", and binds an initially empty list to a PartyAdapter. The activity is its
 * own ResponseCallback. parseResponse turns the JSON body into an ActivityNoticeListBean using
 * Gson and ActivityNoticeTypeToken. onSuccess appends those notices, sorts them and hands them to
 * the adapter. Leaving through the back button or the back key first broadcasts
 * PartyListFragment.createAction.
 */
package com.torletor.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.GsonBuilder;
import com.torletor.tyg.ActivityCollector;
import com.torletor.tyg.R;
import com.torletor.tyg.adapter.PartyAdapter;
import com.torletor.tyg.analytics.AnalyticsHelper;
import com.torletor.tyg.bean.ActivityNoticeBean;
import com.torletor.tyg.bean.ActivityNoticeListBean;
import com.torletor.tyg.config.PartyListFragment;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.RequestTask;
import com.torletor.tyg.net.ResponseCallback;
import com.torletor.tyg.prefs.PreferenceHelper;
import com.torletor.tyg.util2.NetworkUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ActivityNoticeActivity extends Activity implements View.OnClickListener, ResponseCallback {

	/**
	 * The same list object is shared with the adapter and filled later by onSuccess.
	 */
	private List<ActivityNoticeBean> notices;
	private PartyAdapter adapter;
	private PreferenceHelper prefs;
	private String sessionId;
	private ListView listView;
	private ImageView backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_activity_notice);
		initViews();
		setupList();
		ActivityCollector.getInstance().addActivity(this);
	}

	private void initViews() {
		this.listView = (ListView) findViewById(R.id.lv_party_notice);
		this.backButton = (ImageView) findViewById(R.id.iv_base_bottom_menu_back);
		
		this.prefs = PreferenceHelper.getInstance(this);
		// Read once here; every request from this screen uses this value.
		this.sessionId = this.prefs.getString("sId", "");
	}
	
	/**
	 * The list must exist before loadNotices and the adapter; onSuccess also uses this.adapter, so
	 * the adapter must be set by the time a response is delivered.
	 */
	private void setupList() {
		this.notices = new ArrayList<ActivityNoticeBean>();
		loadNotices();
		this.adapter = new PartyAdapter(this, this.notices);
		this.listView.setAdapter(this.adapter);
		this.backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
	switch (view.getId()) {
	case R.id.iv_base_bottom_menu_back:
		// Broadcasts before finishing; the back key path sends the same action.
		sendBroadcast(new Intent(PartyListFragment.createAction));
		finish();
		break;
	default:
		break;
	}
	}

	private void loadNotices() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("sign", "1"));
		RequestTask requestTask = new RequestTask(this,
				"http://api.service.example:8080/demoapi.php?apiName=getPartyList&sID="+this.sessionId, this, params);
		if (NetworkUtils.isNetworkAvailable(this))
			requestTask.execute(BaseObject.class);
		else {
			Toast.makeText(this, R.string.app_no_network,
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onSuccess(BaseObject baseObject) {
		// Only an ActivityNoticeListBean is handled; other objects are ignored. addAll appends to
		// what is already there, and the sort uses ActivityNoticeBean's natural ordering.
		if (baseObject instanceof ActivityNoticeListBean) {
			ActivityNoticeListBean activityNoticeListBean = (ActivityNoticeListBean) baseObject;
			this.notices.addAll(activityNoticeListBean.getNoticeList());
			Collections.sort(this.notices);
			this.adapter.setNotices(this.notices);
		}

	}

	@Override
	public void onFailure(String message) {
		// No failure code changes the screen; the list stays as it was and no message is shown.
		if (message.equals("2")) {
			return;
		}

	}

	@Override
	public BaseObject parseResponse(String response) {
		// The type token supplies the generic list type Gson needs; if the body is not valid JSON,
		// Gson throws a JsonSyntaxException.
		ActivityNoticeListBean activityNoticeListBean = new ActivityNoticeListBean();
		activityNoticeListBean.setNoticeList(
				new GsonBuilder().create()
						.fromJson(response,
								new ActivityNoticeTypeToken(this).getType()));
		return activityNoticeListBean;
	}

	@Override
	public boolean onKeyDown(int keyCode,
			KeyEvent event) {
		// Sends the same broadcast as the back button, then still lets the base class handle the
		// key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			sendBroadcast(new Intent(
					PartyListFragment.createAction));
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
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
