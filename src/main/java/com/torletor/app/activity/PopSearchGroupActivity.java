/*
 * Shows a grid of group categories fetched from the server and hands the one the user taps to the
 * next screen. onCreate calls initViews and then setupList, which starts the class-list request.
 * parseResponse turns the JSON reply into a GroupClassListBean. onSuccess then appends one
 * GroupTypeBean per class to typeList, the list the grid adapter shows. A tap in onItemClick marks
 * the cell as selected and passes the choice on, either by broadcast or by starting
 * TypeGroupActivity, depending on the "type" extra. The popup then closes.
 */
package com.torletor.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.torletor.tyg.ActivityCollector;
import com.torletor.tyg.R;
import com.torletor.tyg.adapter.GroupTypeAdapter;
import com.torletor.tyg.analytics.AnalyticsHelper;
import com.torletor.tyg.bean.GroupClassBean;
import com.torletor.tyg.bean.GroupClassListBean;
import com.torletor.tyg.bean.GroupTypeBean;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.RequestTask;
import com.torletor.tyg.net.ResponseCallback;
import com.torletor.tyg.prefs.PreferenceHelper;
import com.torletor.tyg.util2.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/***
 * 选择要搜索的群类型
 * 
 * 
 */
public class PopSearchGroupActivity extends Activity implements
		OnItemClickListener, ResponseCallback {
	EditText searchEdit;
	private GridView gridView;
	private List<GroupTypeBean> typeList;
	/**
	 * selectedType and selectedPosition hold the last tapped cell, so onItemClick can deselect it
	 * before selecting the new one.
	 */
	private GroupTypeBean selectedType;
	private ImageView clearButton;
	SearchGroupHandler searchHandler;
	private GroupTypeAdapter typeAdapter;
	private String selectedId;
	private int selectedPosition;
	/**
	 * Read from the "type" extra in setupList, with a default of 0. A value of 1 hides the search
	 * field and the clear button, and it makes item taps send a broadcast instead of opening
	 * TypeGroupActivity.
	 */
	private int openType; // 0为搜索群 1为群分类
	private PreferenceHelper prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_group_popwindow);
		ActivityCollector.getInstance().addActivity(this);
		initViews();
		setupList();
	}

	private boolean loaded = false;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityCollector.getInstance().removeActivity(this);
	}

	private void initViews() {
		searchEdit = (EditText) findViewById(R.id.search_group_edit);
		gridView = (GridView) findViewById(R.id.search_group_gridview);
		clearButton = (ImageView) findViewById(R.id.search_group_cleartxt);
		typeList = new ArrayList<GroupTypeBean>();
	}

	private void setupList() {
		searchHandler = new SearchGroupHandler(this);
		// prefs must be assigned before loadGroupClasses runs, because that method reads the "sId"
		// preference to build the request URL.
		prefs = PreferenceHelper.getInstance(this);
		typeList = new ArrayList<GroupTypeBean>();
		loadGroupClasses();
		// The adapter gets the same typeList object that onSuccess later appends to, so fetched
		// classes appear once the adapter is notified.
		typeAdapter = new GroupTypeAdapter(this, typeList);
		gridView.setAdapter(typeAdapter);
		gridView.setOnItemClickListener(this);
		clearButton.setOnClickListener(new SearchGroupClickListener(this));
		openType = getIntent().getIntExtra("type", 0);
		if (openType == 1) {
			searchEdit.setVisibility(View.GONE);
			clearButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Appends the stored session id, or an empty string if none is stored, as the sID query value.
	 * The request starts only when NetworkUtils reports a network. Otherwise a long toast is shown
	 * and the grid stays empty.
	 */
	private void loadGroupClasses() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		String url = "http://api.app-host.example:8080/demoapi.php?apiName=getClassList&sID="
				+ prefs.getString("sId", "");
		RequestTask task = new RequestTask(PopSearchGroupActivity.this, url,
				PopSearchGroupActivity.this, params);
		if (NetworkUtils.isNetworkAvailable(PopSearchGroupActivity.this)) {
			task.execute(GroupClassListBean.class);
		} else {
			Toast.makeText(this, R.string.no_network_insufficient,
					Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return super.onTouchEvent(event);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		GroupTypeBean item = (GroupTypeBean) parent
				.getItemAtPosition(position);
		if (selectedType != null) {
			typeAdapter.deselect(selectedPosition, selectedType);
		}
		typeAdapter.select(position, item);
		selectedPosition = position;
		selectedType = item;
		selectedId = selectedType.getId();
		// The chosen name goes out as "type" and its id as "classId". With openType 1 they are
		// sent as a "typegroupbroadcast" broadcast; otherwise TypeGroupActivity is started with
		// them. In both cases the popup then finishes.
		Intent intent = new Intent();
		intent.putExtra("type", item.getTypeName());
		intent.putExtra("classId", item.getId());
		if (openType == 1) {
			intent.setAction("typegroupbroadcast");
			sendBroadcast(intent);
		} else {
			intent.setClass(PopSearchGroupActivity.this,
					TypeGroupActivity.class);
			startActivity(intent);
		}
		finish();
	}

	@Override
	public void onSuccess(BaseObject obj) {
		// Only a GroupClassListBean, which parseResponse builds when the text contains "class_id",
		// fills the grid, and each server class becomes an unchecked GroupTypeBean. Any other
		// object takes the else branch, which shows the other_place message and returns to
		// MainActivity.
		if (obj instanceof GroupClassListBean) {
			GroupClassListBean gcListBean = (GroupClassListBean) obj;
			for (int i = 0; i < gcListBean.getList().size(); i++) {
				GroupClassBean gcBean = gcListBean.getList().get(i);
				GroupTypeBean typeBean = new GroupTypeBean();
				typeBean.setId(gcBean.getClass_id());
				typeBean.setTypeName(gcBean.getClass_name());
				typeBean.setChecked(false);
				typeList.add(typeBean);
				typeAdapter.notifyDataSetChanged();
			}

		} else {
			Toast.makeText(PopSearchGroupActivity.this, R.string.other_place,
					Toast.LENGTH_LONG).show();
			Intent intent = new Intent(PopSearchGroupActivity.this,
					MainActivity.class);
			startActivity(intent);
			finish();
		}
	}

	@Override
	public void onFailure(String msg) {
		Toast.makeText(PopSearchGroupActivity.this, R.string.service_exception,
				Toast.LENGTH_LONG).show();
	}

	@Override
	public BaseObject parseResponse(String jsonStr) {
		BaseObject obj;
		if (jsonStr.contains("class_id")) {
			obj = new GroupClassListBean();
			GroupClassListBean gcListBean = (GroupClassListBean) obj;
			List<GroupClassBean> list = new ArrayList<GroupClassBean>();
			try {
				JSONArray array = new JSONArray(jsonStr);
				for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.getJSONObject(i);
					String id = object.getString("class_id");
					String name = object.getString("class_name");
					list.add(new GroupClassBean(id, name));
				}
				gcListBean.setList(list);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return obj;
		} else {
			return new BaseObject();
		}
	}

	/**
	 * Paired with onPause, so AnalyticsHelper records each period in which this popup is visible.
	 */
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
