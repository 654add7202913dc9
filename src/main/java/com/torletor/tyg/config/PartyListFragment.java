/*
 * Lists party notices fetched from the server. onCreateView creates the notice list, the
 * PartyListCallback, the PartyListHandler and the PartyListReceiver before setupList binds the
 * adapter and sends the first request. These have to exist first, because requestPartyList passes
 * the callback to RequestTask. Pull-to-refresh goes through PartyRefreshListener, which posts
 * message 1 to the handler. The createAction broadcast reaches PartyListReceiver, which is
 * registered in onCreateView and unregistered in onDetach.
 */
package com.torletor.tyg.config;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.torletor.tyg.R;
import com.torletor.app.activity.ActivityMessageActivity;
import com.torletor.app.activity.ActivityNoticeActivity;
import com.torletor.tyg.adapter.ActivityNoticeAdapter;
import com.torletor.tyg.analytics.AnalyticsHelper;
import com.torletor.tyg.bean.ActivityNoticeBean;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.RequestTask;
import com.torletor.tyg.net.ResponseCallback;
import com.torletor.tyg.prefs.PreferenceHelper;
import com.torletor.tyg.util2.NetworkUtils;
import com.torletor.tyg.view.RefreshableView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 派对列表
 * 
 */
public class PartyListFragment extends Fragment implements
		OnClickListener, OnItemClickListener {

	private ListView listView;
	private TextView emptyView;
	private ImageView noticeButton;

	/**
	 * One callback object serves every request made by requestPartyList.
	 */
	private ResponseCallback callback;
	ActivityNoticeAdapter adapter;
	List<ActivityNoticeBean> notices;
	/**
	 * Public so other screens can broadcast it; it is the only action the receiver is registered
	 * for.
	 */
	public static String createAction = "create_activityfragment__action";
	RefreshableView refreshView;
	@SuppressLint("HandlerLeak")
	Handler handler;
	BroadcastReceiver receiver;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_activity, container, false);
		// Every object the later calls depend on is created before setupList and registerReceiver
		// use it.
		notices = new ArrayList<ActivityNoticeBean>();
		callback = new PartyListCallback(this);
		handler = new PartyListHandler(this);
		receiver = new PartyListReceiver(this);
		listView = (ListView) v.findViewById(R.id.list);
		noticeButton = (ImageView) v.findViewById(R.id.notice);
		emptyView = (TextView) v.findViewById(R.id.mEmptyListTv);
		refreshView = (RefreshableView) v.findViewById(R.id.refresh);
		noticeButton.setOnClickListener(this);
		listView.setOnItemClickListener(this);
		refreshView.setOnRefreshListener(new PartyRefreshListener(this), 103);
		setupList();
		IntentFilter filter = new IntentFilter();
		filter.addAction(createAction);
		getActivity().registerReceiver(receiver, filter);
		return v;
	}

	/**
	 * The adapter is bound to notices before the request goes out, so results land in a list the
	 * view already shows.
	 */
	private void setupList() {
		adapter = new ActivityNoticeAdapter(getActivity(), notices);
		listView.setAdapter(adapter);
		requestPartyList();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Pairs with the registration in onCreateView; the receiver is a single field, so only
		// that one instance is removed.
		getActivity().unregisterReceiver(receiver);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Opens the party's message screen with its id as the "pid" extra.
		ActivityNoticeBean noticeBean = (ActivityNoticeBean) parent
				.getItemAtPosition(position);
		Intent intent = new Intent(getActivity(), ActivityMessageActivity.class);
		intent.putExtra("pid", noticeBean.getParty_id());
		startActivity(intent);
	}

	/**
	 * Sends a party-list request carrying the stored session id "sId" in the URL and a fixed
	 * "sign" parameter; the reply goes to the shared callback. With no network it shows a short
	 * toast and sends nothing.
	 */
	void requestPartyList() {
		PreferenceHelper prefs = PreferenceHelper.getInstance(getActivity());
		String sessionId = prefs.getString("sId", "");
		String url = "http://api.example:8080/demoapi.php?apiName=getPartyList&sID=" + sessionId;
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("sign", "2"));
		RequestTask task = new RequestTask(getActivity(), url, callback, params);
		boolean isNetConnect = NetworkUtils.isNetworkAvailable(getActivity());
		if (isNetConnect) {
			task.execute(BaseObject.class);
		} else {
			Toast.makeText(getActivity(), R.string.error_net,
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.notice:
			startActivity(new Intent(getActivity(), ActivityNoticeActivity.class));
			break;

		default:
			break;
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Pages are logged under the host activity's class name, so both hooks report the activity
		// rather than this fragment.
		AnalyticsHelper.onPageEnd(getActivity().getClass() + "");
	}

	@Override
	public void onResume() {
		super.onResume();
		AnalyticsHelper.onPageStart(getActivity().getClass() + "");
	}

}
