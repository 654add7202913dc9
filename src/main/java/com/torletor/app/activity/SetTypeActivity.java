/*
 * Handles the last step of creating a group. It takes the name, intro, icon and tags from the
 * previous screen, fetches the list of group classes, lets the user pick one in a grid, then posts
 * everything to create the group. Both requests go through RequestTask with this activity as the
 * callback, so parseResponse and onSuccess tell them apart by content. A body containing
 * "class_id" becomes a GroupClassListBean; anything else becomes a plain BaseObject, which counts
 * as the create result once a class has been chosen.
 */
package com.torletor.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.torletor.tyg.ActivityCollector;
import com.torletor.tyg.R;
import com.torletor.tyg.adapter.GroupTypeAdapter;
import com.torletor.tyg.analytics.AnalyticsHelper;
import com.torletor.tyg.bean.GroupClassBean;
import com.torletor.tyg.bean.GroupClassListBean;
import com.torletor.tyg.bean.GroupTypeBean;
import com.torletor.tyg.config.GroupListFragment;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.RequestTask;
import com.torletor.tyg.net.ResponseCallback;
import com.torletor.tyg.prefs.PreferenceHelper;
import com.torletor.tyg.util2.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SetTypeActivity extends Activity implements OnClickListener,
		OnItemClickListener,ResponseCallback {
	private ImageView backButton;
	private TextView submitButton;
	private GridView typeGrid;
	private List<GroupTypeBean> typeList;
	private GroupTypeAdapter typeAdapter;
	SetTypeHandler classHandler;

	private PreferenceHelper prefs;

	private GroupTypeBean selectedType;
	private int selectedPosition;

	private String selectedTypeId;

	private String groupName;

	private String groupIntro;

	private String groupIcon;
	private String groupTags;

	private boolean isLoading = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_settype);
		ActivityCollector.getInstance().addActivity(this);
		findViews();
		initData();
	}
	
	@Override
    protected void onDestroy() {
        ActivityCollector.getInstance().removeActivity(this);
        super.onDestroy();
    }
	
	

	private void findViews() {
		backButton = (ImageView) findViewById(R.id.backImage);
		submitButton = (TextView) findViewById(R.id.createGroupText);
		typeGrid = (GridView) findViewById(R.id.typeGrid);
	}

	private void initData() {
		classHandler = new SetTypeHandler(this);
		prefs = PreferenceHelper.getInstance(this);
		Intent intent = getIntent();
		groupName = intent.getStringExtra("groupname");
		groupIntro = intent.getStringExtra("groupintro");
		groupIcon = intent.getStringExtra("groupicon");
		groupTags=intent.getStringExtra("tags");
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		typeGrid.setOnItemClickListener(this);
		// typeList is created before the request is sent, and the adapter wraps that same list
		// object, so rows added in onSuccess appear after notifyDataSetChanged.
		typeList = new ArrayList<GroupTypeBean>();
		getClassList();
		typeAdapter = new GroupTypeAdapter(this, typeList);
		typeGrid.setAdapter(typeAdapter);
	}

	private void getClassList() {
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		// The session id from the preferences key "sId" goes into the query string; the request
		// sends no body parameters.
		String url = "http://api.service.example:8080/demoapi.php?apiName=getClassList&sID="
				+ prefs.getString("sId", "");
		RequestTask task = new RequestTask(this, url, this,
				nameValuePairs);
		if (NetworkUtils.isNetworkAvailable(this)) {
			task.execute(GroupClassListBean.class);
		} else {
			Toast.makeText(this, R.string.network_tips, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backImage:
			finish();
			break;
		case R.id.createGroupText:
			// This return leaves onClick before the request is built, which has the same effect as
			// a break here.
			if (TextUtils.isEmpty(selectedTypeId)) {
				Toast.makeText(this, "请选择一个类别", Toast.LENGTH_SHORT).show();
				return;
			}
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("groupName", groupName));
			nameValuePairs
					.add(new BasicNameValuePair("groupAbstract", groupIntro));
			nameValuePairs.add(new BasicNameValuePair("groupImg", groupIcon));
			// selectedTypeId is the class_id of the tapped grid cell, copied from GroupClassBean
			// in onSuccess.
			nameValuePairs.add(new BasicNameValuePair("groupClass",
					selectedTypeId));
			nameValuePairs.add(new BasicNameValuePair("groupTag", groupTags));
			String url = "http://api.service.example:8080/demoapi.php?apiName=createGroup&sID="
					+ prefs.getString("sId", "");
			RequestTask task = new RequestTask(this, url, this, nameValuePairs);
			if (NetworkUtils.isNetworkAvailable(this)) {
				task.execute(BaseObject.class);
			} else {
				Toast.makeText(this, R.string.network_tips, Toast.LENGTH_LONG).show();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		GroupTypeBean typeBean = (GroupTypeBean) parent
				.getItemAtPosition(position);
		// Keeps one cell selected at a time. On the first tap selectedType is null, so only select
		// runs; tapping cell 2 and then cell 5 calls deselect(2, bean2) and then select(5, bean5).
		// Tapping the same cell twice deselects it and selects it again.
		if (selectedType != null) {
			typeAdapter.deselect(selectedPosition, selectedType);
		}
		typeAdapter.select(position, typeBean);
		selectedPosition = position;
		selectedType = typeBean;
		selectedTypeId = selectedType.getId();
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onSuccess(BaseObject bo) {
		// instanceof on the parsed result picks the branch. For the class list, each entry becomes
		// an unchecked GroupTypeBean appended to typeList, and the adapter is notified after every
		// append.
		if (bo instanceof GroupClassListBean) {
			GroupClassListBean info = (GroupClassListBean) bo;
			for (int i = 0; i < info.getList().size(); i++) {
				GroupClassBean bean = info.getList().get(i);
				GroupTypeBean typeBean = new GroupTypeBean();
				typeBean.setId(bean.getClass_id());
				typeBean.setTypeName(bean.getClass_name());
				typeBean.setChecked(false);
				typeList.add(typeBean);
				typeAdapter.notifyDataSetChanged();
			}
		} else if (!TextUtils.isEmpty(selectedTypeId)) {
			Toast.makeText(this, R.string.create_group_success, Toast.LENGTH_LONG).show();
			sendBroadcast(new Intent(GroupListFragment.createGroupFinishAction));
			startActivity(new Intent(this, MainActivity.class));
			finish();
		}
	}

	@Override
	public void onFailure(String code) {
		// The same create-failure text is shown whichever of the two requests failed.
		Toast.makeText(this, R.string.create_group_fail, Toast.LENGTH_LONG).show();
	}

	@Override
	public BaseObject parseResponse(String response) {
		BaseObject result;
		// The substring test is the only way the two responses are told apart: any non-empty body
		// containing "class_id" is parsed as a JSON array of objects with class_id and class_name.
		// For example, [{"class_id":"3","class_name":"Sports"}] yields one
		// GroupClassBean("3","Sports").
		if (!TextUtils.isEmpty(response) && response.contains("class_id")) {
			List<GroupClassBean> list = new ArrayList<GroupClassBean>();
			GroupClassListBean info = new GroupClassListBean();
			result = info;
			try {
				JSONArray array = new JSONArray(response);
				for (int i = 0; i < array.length(); i++) {
					JSONObject classObject = array.getJSONObject(i);
					String classId = classObject.getString("class_id");
					String className = classObject.getString("class_name");
					list.add(new GroupClassBean(classId, className));
				}
				info.setList(list);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			result = new BaseObject();
		}
		return result;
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
