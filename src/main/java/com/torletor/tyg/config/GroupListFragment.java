/*
 * Shows one paged list of groups for the type number passed in the fragment's arguments. Pages are
 * fetched from the server and appended to the shared groups list behind the adapter.
 * requestGroupList sends the current page and page size, and the reply arrives through
 * parseResponse and then onSuccess or onFailure. Those two methods update the list, the empty text
 * and the pull view. Scrolling to the end while touching or flinging raises page and loads the
 * next page, and the footer's visibility marks a load in flight. The handler, the pull listener
 * and the receiver each reset page, pageSize, noMoreData and groups before asking for page one
 * again.
 */
package com.torletor.tyg.config;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torletor.tyg.R;
import com.torletor.tyg.adapter.GroupAdapter;
import com.torletor.tyg.bean.GroupBean;
import com.torletor.tyg.bean.GroupListBean;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.RequestTask;
import com.torletor.tyg.net.ResponseCallback;
import com.torletor.tyg.prefs.PreferenceHelper;
import com.torletor.tyg.analytics.AnalyticsHelper;
import com.torletor.tyg.util2.LogUtils;
import com.torletor.tyg.util2.NetworkUtils;
import com.torletor.tyg.view.RefreshableView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class GroupListFragment extends Fragment implements OnScrollListener, ResponseCallback {

	RefreshableView refreshView;

	private GroupAdapter adapter;
	/**
	 * Backing list shared with the adapter. The handler and the receiver clear it in place, so the
	 * adapter keeps the same list object.
	 */
	List<GroupBean> groups = new ArrayList<GroupBean>();
	private ListView listView;
	private View footerView;
	/**
	 * This 1-based page number is sent to the server. onScroll raises it before loading, and
	 * onFailure lowers it again when it is above 1.
	 */
	int page = 1;
	/**
	 * Sent as num. onSuccess overwrites it with the size of the last page received, and a size
	 * under 10 marks the end of the data.
	 */
	int pageSize = 10;

	private String groupType = "1";
	private String sessionId;
	private PreferenceHelper prefs;
	
	Handler handler = new GroupListRefreshHandler(this);
	private OnItemClickListener itemClickListener = new GroupItemClickListener(this);
	/**
	 * True while the list is not touched or flung. onScroll loads more only when this is false, so
	 * scroll callbacks at layout time do not start paging.
	 */
	private boolean scrollIdle = true;
	/**
	 * Set by a short page or by error code "2". It blocks both requestGroupList and onScroll until
	 * a reset clears it.
	 */
	boolean noMoreData = false;

	private RelativeLayout tipLayout;
	private TextView emptyText;
	
	public static String createGroupFinishAction = "create_group_finish_action";

	int lastFirstVisible = 0;
	int currentFirstVisible = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adapter = new GroupAdapter(getActivity(), groups);
		prefs = PreferenceHelper.getInstance(getActivity());
		Bundle argBundle = getArguments();
		// The arguments must be present and hold a "type" key, as GroupTabsFragment sets with "1"
		// to "4". setupList parses this value as an int, so it must be numeric.
		groupType = argBundle.getString("type");
		
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(createGroupFinishAction);
		// Registered on the activity here and unregistered in onDestroy, so the two calls must
		// stay paired.
		getActivity().registerReceiver(refreshReceiver, intentFilter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.group_list_layout, container, false);
		// Looked up in the host activity rather than in this view, so the activity's layout must
		// contain layoutDate.
		tipLayout = (RelativeLayout) getActivity().findViewById(R.id.layoutDate);
		listView = (ListView) view.findViewById(R.id.group_list);
		refreshView = (RefreshableView) view.findViewById(R.id.pull_refresh_root);
		emptyText = (TextView) view.findViewById(R.id.group_empty);
		footerView = inflater.inflate(R.layout.loading, null);
		listView.addFooterView(footerView);
		footerView.setVisibility(View.GONE);
		setupList();
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		adapter.notifyDataSetChanged();
	}

	private void setupList() {
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
		listView.setOnScrollListener(this);

		refreshView.setOnRefreshListener(new PullRefreshListener(this), Integer.parseInt(groupType));//下拉刷新
		System.out.println("type ---          " + groupType + " ,,, " + refreshView.getRefreshState());
		if (refreshView.getRefreshState() != RefreshableView.STATUS_REFRESH_FINISHED) {
			refreshView.finishRefreshing();
		}
		
		requestGroupList();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().unregisterReceiver(refreshReceiver);
	}

	final void requestGroupList() {
		sessionId = prefs.getString("sId", "");
		if (!noMoreData) {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("type", groupType));
			params.add(new BasicNameValuePair("groupClass", "0"));
			params.add(new BasicNameValuePair("search", "0"));
			params.add(new BasicNameValuePair("page", page + ""));
			params.add(new BasicNameValuePair("num", pageSize + ""));

			if (NetworkUtils.isNetworkAvailable(getActivity())) {
				new RequestTask(getActivity(), "http://api.groupapp.example:8080/demoapi.php?apiName=getGroupList&sID=" + sessionId, this , params)
				.execute(GroupListBean.class);
			} else {
				// Without network this is handled as a failure with an empty code. That hides the
				// footer, ends a running refresh and undoes a page increment.
				Toast.makeText(getActivity(), R.string.no_network_hint, Toast.LENGTH_SHORT).show();
				onFailure("");
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Loads more only if more pages may exist, the user is scrolling, and no page is loading,
		// which is shown by a hidden footer.
		if (!noMoreData && !scrollIdle && footerView.getVisibility() != View.VISIBLE) {
			// totalItemCount includes the footer row. For example, 10 groups plus the footer give
			// 11 items, so the load starts once position 10 is the last visible one.
			if (listView.getLastVisiblePosition() == totalItemCount - 1) {
				page++;
				footerView.setVisibility(View.VISIBLE);
				requestGroupList();
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE) {
			scrollIdle = true;
			if(view.getFirstVisiblePosition()==0 || lastFirstVisible==0){
				tipLayout.setVisibility(View.VISIBLE);
			}
		} else {
			scrollIdle = false;
		}
		
		switch (scrollState) {  
        /** 
         * 滚动时  
         */  
        case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL: {  
        	LogUtils.error("","***************");
        	lastFirstVisible = view.getFirstVisiblePosition();
        	break;  
        }  
        /** 
         * 惯性滑动时 
         */  
        case OnScrollListener.SCROLL_STATE_FLING: {  
        	LogUtils.info("","***************");
            currentFirstVisible = view.getFirstVisiblePosition();
            // Fling direction decides the tip bar. If a touch starts at position 3 and the fling
            // reaches 8, the bar hides; if the fling reaches 1, the bar shows.
            if( currentFirstVisible == 0 && lastFirstVisible == 0 ){
        		tipLayout.setVisibility(View.VISIBLE);
            }else if(currentFirstVisible > lastFirstVisible) {
        		tipLayout.setVisibility(View.GONE);
        	}else if(currentFirstVisible < lastFirstVisible){
        		tipLayout.setVisibility(View.VISIBLE);
        	}else{
        		tipLayout.setVisibility(tipLayout.getVisibility());
        	}
        	
            break;  
        }  
        default:  
            break;  
        }  
	}

	@Override
	public void onSuccess(BaseObject result) {
		if (footerView != null) {
			footerView.setVisibility(View.GONE);
		}
		if(emptyText.getVisibility()==View.VISIBLE){
			emptyText.setVisibility(View.GONE);
		}
		if(listView.getVisibility() == View.GONE){
			listView.setVisibility(View.VISIBLE);
		}
		GroupListBean response = (GroupListBean) result;
		List<GroupBean> groupsList = response.getGroupList();
		// For example, a page of 7 groups sets pageSize to 7, which is under 10, so paging stops.
		// A full page of 10 keeps paging open.
		pageSize = groupsList.size();
		// Page one replaces the list on a first load or a refresh, and later pages append.
		if (page == 1) {
			groups.clear();
		}
		groups.addAll(groupsList);
		adapter.notifyDataSetChanged();
		if (pageSize < 10) {
			noMoreData = true;
		}
		
		if (refreshView.getRefreshState() == RefreshableView.STATUS_REFRESHING) {
			refreshView.finishRefreshing();
		}
	}

	@Override
	public void onFailure(String errorIndex) {
		if (footerView != null) {
			footerView.setVisibility(View.GONE);
		}
		if (errorIndex.equals("2")) {
			noMoreData = true;
			if(page == 1 && groupType.equals("1")) {
				listView.setVisibility(View.GONE);	
				emptyText.setVisibility(View.VISIBLE);
				// For type "1", an empty first page also moves the tab host to its third child and
				// checks the third tab. This uses static views of GroupTabsFragment, which are set
				// only in its onCreateView.
				GroupTabsFragment.viewFlipper.setDisplayedChild(2);
				GroupTabsFragment.thirdTab.setChecked(true);
			}
			if (page == 1 && ( groupType.equals("2")||groupType.equals("3")||groupType.equals("4") ) ){
				listView.setVisibility(View.GONE);	
				emptyText.setVisibility(View.VISIBLE);
			}
		} else if (errorIndex.equals("3")) {
			Toast.makeText(getActivity(), groupType + "参数错误  " + errorIndex, Toast.LENGTH_SHORT).show();
		}
		if (refreshView.getRefreshState() == RefreshableView.STATUS_REFRESHING){
			refreshView.finishRefreshing();
		}
		// Undoes onScroll's increment so that the same page is asked for on the next scroll.
		if (page > 1) {
			page--;
		}
	}

	@Override
	public BaseObject parseResponse(final String result) {
		GroupListBean response = new GroupListBean();

		Gson gson = new GsonBuilder().create(); 
		// The body is parsed as a bare JSON array of GroupBean and then wrapped in a GroupListBean
		// for onSuccess to cast.
		ArrayList<GroupBean> groupsList = gson.fromJson(result, new GroupListTypeToken(this).getType());
		response.setGroupList(groupsList);
		return response;
	}

	@Override
	public void onPause() {
		super.onPause();
		AnalyticsHelper.onPageEnd("" + String.valueOf(getActivity().getClass()));
	}

	@Override
	public void onResume() {
		super.onResume();
		AnalyticsHelper.onPageStart("" + String.valueOf(getActivity().getClass()));
	}

	/**
	 * Puts the pull view into its refreshing state, and does nothing before onCreateView has set
	 * refreshView.
	 */
	public void refresh() {
		if (refreshView != null){
			refreshView.startRefreshing();
		}
	}
	
	/**
	 * 接收参加到群或群创建完成后的广播
	 */
	public BroadcastReceiver refreshReceiver = new GroupRefreshReceiver(this);
	
}
