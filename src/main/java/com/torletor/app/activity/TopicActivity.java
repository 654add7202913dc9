/*
 * Shows one group's post list with pull-to-refresh, paged loading on scroll and a popup menu for
 * joining, posting, managing, members, starting an event and toggling danmaku. onCreate sends
 * message 1 to TopicHandler, and onResume sends it again when needRefresh is set. The relation
 * reply goes to TopicDataCallback, while post pages come back to this class through
 * ResponseCallback. parseResponse wraps each page in a GroupPostsListBean, and onSuccess appends
 * it to postList with one itemList entry per post. The loading and dataLoaded flags decide whether
 * a scroll to the bottom asks for page pageIndex.
 */
package com.torletor.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torletor.tyg.ActivityCollector;
import com.torletor.tyg.R;
import com.torletor.tyg.adapter.GroupPostsAdapter;
import com.torletor.tyg.analytics.AnalyticsHelper;
import com.torletor.tyg.bean.GroupBean;
import com.torletor.tyg.bean.GroupPostsBean;
import com.torletor.tyg.bean.GroupPostsListBean;
import com.torletor.tyg.bean.RelativeAndAuthorityBean;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.RequestTask;
import com.torletor.tyg.net.ResponseCallback;
import com.torletor.tyg.prefs.PreferenceHelper;
import com.torletor.tyg.util.AppConstants;
import com.torletor.tyg.util2.NetworkUtils;
import com.torletor.tyg.view.RefreshableView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 吧的主页：帖子列表（下拉刷新、到底加载更多）、与本吧的关系和权限、菜单（加入、发帖、管理、成员、弹幕开关）
 */
public class TopicActivity extends Activity implements View.OnClickListener,
		AbsListView.OnScrollListener, ResponseCallback {

	private static final String API = "http://api.sample.example:8080/demoapi.php?apiName=";

	/** 在帖子里自动加入本吧后置位，回到本页时重新载入 */
	public static boolean needRefresh = false;
	/**
	 * Static, so the join state is shared by every instance; onClick hides the join item while it
	 * is true and resetState clears it.
	 */
	static boolean isJoined = false;

	GroupBean groupBean;
	PreferenceHelper preferences;
	ArrayList<GroupPostsBean> postList = new ArrayList<GroupPostsBean>();
	/**
	 * Runs in parallel with postList: each loaded post adds one Boolean taken from the danmaku
	 * box, so the two lists always have the same length.
	 */
	List<Boolean> itemList = new ArrayList<Boolean>();
	GroupPostsAdapter postAdapter;
	Handler handler = new TopicHandler(this);
	RefreshableView refreshView;
	ListView listView;
	TextView readView;
	CheckBox danmakuBox;
	PopupWindow menuWindow;
	private ImageView menuButton;
	private TextView joinView;
	private TopicBroadcastReceiver receiver;

	RelativeAndAuthorityBean relationBean;
	String relationCode;
	boolean requestDone;
	/** 已载入到最后一页 */
	boolean dataLoaded;
	/**
	 * True while a post page request is pending, which stops onScroll from sending a second
	 * request.
	 */
	boolean loading;
	/**
	 * The next page to request, starting at 1; only a successful page moves it on.
	 */
	int pageIndex = 1;
	int pageSize = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.layout_group_posts_list);
		ActivityCollector.getInstance().addActivity(this);
		preferences = PreferenceHelper.getInstance(this);
		// The intent must carry a GroupBean under the key group, since its name and id are read
		// straight away.
		groupBean = (GroupBean) getIntent().getSerializableExtra("group");

		((TextView) findViewById(R.id.tv_group_title)).setText(groupBean.getGroup_name());
		findViewById(R.id.iv_back).setOnClickListener(this);
		menuButton = (ImageView) findViewById(R.id.iv_detail_proc);
		menuButton.setOnClickListener(this);
		refreshView = (RefreshableView) findViewById(R.id.refreshableView);
		listView = (ListView) findViewById(R.id.lv_posts_list);

		postAdapter = new GroupPostsAdapter(this, postList, itemList);
		postAdapter.setGroupId(groupBean.getGroup_id());
		listView.setAdapter(postAdapter);
		listView.setOnScrollListener(this);
		refreshView.setOnRefreshListener(new TopicRefreshListener(this), 104);
		initMenu();

		receiver = new TopicBroadcastReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.torletor.tyg.activity.TopicActivity.news");
		filter.addAction("com.torletor.tyg.activity.TopicActivity.comment");
		filter.addAction("com.torletor.tyg.activity.TopicActivity.shared");
		registerReceiver(receiver, filter);

		// needRefresh is cleared before the first load, so the onResume that follows onCreate does
		// not send message 1 a second time.
		needRefresh = false;
		handler.sendEmptyMessage(1);
	}

	private void initMenu() {
		View menuView = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow, null);
		joinView = (TextView) menuView.findViewById(R.id.tv_join_in);
		joinView.setOnClickListener(this);
		menuView.findViewById(R.id.tv_publish).setOnClickListener(this);
		menuView.findViewById(R.id.tv_group_manage).setOnClickListener(this);
		menuView.findViewById(R.id.tv_group_member).setOnClickListener(this);
		menuView.findViewById(R.id.tv_start_party).setOnClickListener(this);
		danmakuBox = (CheckBox) menuView.findViewById(R.id.checkbox_danmup);
		// readView and danmakuBox refer to the same CheckBox.
		readView = danmakuBox;
		danmakuBox.setOnCheckedChangeListener(new TopicCheckedChangeListener(this));
		danmakuBox.setOnClickListener(this);
		menuWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A transparent background together with outside touch lets a tap outside the popup
		// dismiss it.
		menuWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		menuWindow.setOutsideTouchable(true);
	}

	/** 重新载入前清掉上一轮的状态 */
	void resetState() {
		loading = false;
		requestDone = false;
		isJoined = false;
		postAdapter.notifyDataSetChanged();
	}

	/** 查询与本吧的关系和权限，并载入第一页帖子 */
	void loadData() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("gid", groupBean.getGroup_id()));
		params.add(new BasicNameValuePair("uid", preferences.getString("userID", "")));
		// The relation reply goes to TopicDataCallback, so this class's onSuccess only sees post
		// pages.
		RequestTask task = new RequestTask(this, API + "getNexus&sID="
				+ preferences.getString("sId", ""), new TopicDataCallback(this), params);
		// Without a network neither request is sent and the refresh spinner stops at once; with a
		// network, the relation query and the page at pageIndex are sent together.
		if (NetworkUtils.isNetworkAvailable(this)) {
			task.execute(BaseObject.class);
			loadPosts();
		} else {
			refreshView.finishRefreshing();
			Toast.makeText(this, R.string.network_error, Toast.LENGTH_LONG).show();
		}
	}

	private void loadPosts() {
		// loading is set before the request is queued, so a scroll event in between cannot send a
		// duplicate.
		loading = true;
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("gid", groupBean.getGroup_id()));
		params.add(new BasicNameValuePair("page", pageIndex + ""));
		params.add(new BasicNameValuePair("num", pageSize + ""));
		new RequestTask(this, API + "getGroupNews&sID=" + preferences.getString("sId", ""),
				this, params).execute(GroupPostsListBean.class);
	}

	@Override
	public BaseObject parseResponse(String response) {
		Gson gson = new GsonBuilder().create();
		// The response is read as a bare JSON array of posts and wrapped so that onSuccess can
		// tell it apart by type.
		ArrayList<GroupPostsBean> posts = gson.fromJson(response,
				new GroupPostsListTypeToken(this).getType());
		GroupPostsListBean bean = new GroupPostsListBean();
		bean.setPostsList(posts);
		return bean;
	}

	@Override
	public void onSuccess(BaseObject result) {
		loading = false;
		if (result instanceof GroupPostsListBean) {
			ArrayList<GroupPostsBean> posts = ((GroupPostsListBean) result).getPostsList();
			for (GroupPostsBean post : posts) {
				postList.add(post);
				itemList.add(danmakuBox.isChecked());
			}
			// A short page marks the end: 7 posts with pageSize 10 sets dataLoaded, while exactly
			// 10 leaves paging open until a later short page arrives.
			if (posts.size() < pageSize) {
				dataLoaded = true;
			}
			pageIndex++;
			postAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onFailure(String errorCode) {
		// Clearing loading on every failure lets a later scroll try the same pageIndex again; only
		// code 2 stops paging.
		loading = false;
		// 2: 没有更多帖子
		if ("2".equals(errorCode)) {
			dataLoaded = true;
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.iv_detail_proc:
			// Once isJoined is set the join item is hidden, so a member sees the menu without it.
			joinView.setVisibility(isJoined ? View.GONE : View.VISIBLE);
			menuWindow.showAsDropDown(menuButton);
			break;
		case R.id.tv_join_in:
			menuWindow.dismiss();
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("gid", groupBean.getGroup_id()));
			RequestTask task = new RequestTask(this, API + "addGroup&sID="
					+ preferences.getString("sId", ""), new TopicActionCallback(this), params);
			if (NetworkUtils.isNetworkAvailable(this)) {
				task.execute(BaseObject.class);
			} else {
				Toast.makeText(this, R.string.network_error, Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.tv_publish:
			menuWindow.dismiss();
			intent = new Intent(this, GroupNoteActivity.class);
			intent.putExtra("groupId", groupBean.getGroup_id());
			startActivity(intent);
			break;
		case R.id.tv_group_manage:
			menuWindow.dismiss();
			// relationBean is null until the relation reply arrives; in that case null is passed
			// to the AppConstants checks as the sign.
			String sign = relationBean == null ? null : relationBean.getNexus_sign();
			// Only a relation code and sign that pass either AppConstants check open
			// GroupManageActivity; any other result opens the common-user group info screen.
			if (AppConstants.isTypeOneStatusThreeToEight(relationCode, sign)
					|| AppConstants.isTypeOneStatusNine(relationCode, sign)) {
				intent = new Intent(this, GroupManageActivity.class);
			} else {
				intent = new Intent(this, GroupInfoToCommonUserActivity.class);
			}
			intent.putExtra("group", groupBean);
			startActivity(intent);
			break;
		case R.id.tv_group_member:
			menuWindow.dismiss();
			intent = new Intent(this, GroupMemberActivity.class);
			intent.putExtra("groupId", groupBean.getGroup_id());
			startActivity(intent);
			break;
		case R.id.tv_start_party:
			menuWindow.dismiss();
			intent = new Intent(this, StartActivityActivity.class);
			intent.putExtra("groupId", groupBean.getGroup_id());
			startActivity(intent);
			break;
		case R.id.checkbox_danmup:
			// A click applies the box's new state to every loaded post through the adapter; posts
			// loaded later take the state through itemList.
			postAdapter.setAllChecked(danmakuBox.isChecked());
			break;
		default:
			break;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		postAdapter.setSelectedPosition(firstVisibleItem);
		// The last row is on screen when first plus visible reaches the total, for example 4 + 6
		// >= 10. totalItemCount > 0 keeps an empty list from starting a load.
		if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
				&& !loading && !dataLoaded) {
			loadPosts();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Playback runs only while the list is idle and pauses during drags and flings.
		postAdapter.updatePlayback(scrollState == SCROLL_STATE_IDLE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsHelper.onResume(this);
		// A pending refresh reloads through the handler; otherwise playback resumes, matching the
		// pause in onPause.
		if (needRefresh) {
			needRefresh = false;
			handler.sendEmptyMessage(1);
		} else {
			postAdapter.updatePlayback(true);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsHelper.onPause(this);
		postAdapter.updatePlayback(false);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The popup is dismissed so that its window is not left attached, and the receiver
		// registered in onCreate is unregistered.
		menuWindow.dismiss();
		unregisterReceiver(receiver);
		ActivityCollector.getInstance().removeActivity(this);
	}
}
