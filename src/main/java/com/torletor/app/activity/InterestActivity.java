/*
 * Lets the user pick interest tags from a grid. InterestLoadThread fills tags, and checked keeps
 * one Boolean per tag position, which both the adapter and this class read. Tapping a cell flips
 * its state. Save joins the checked tags into comma-separated ids and names, then takes one of two
 * paths chosen by the "tointerest" extra. The setup path runs InterestSaveThread with the stored
 * city; the settings path posts the ids as profile item 6. Results come back through
 * InterestCallback and InterestHandler.
 */
package com.torletor.app.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.torletor.tyg.ActivityCollector;
import com.torletor.tyg.R;
import com.torletor.tyg.adapter.InterestAdapter;
import com.torletor.tyg.adapter.InterestViewHolder;
import com.torletor.tyg.analytics.AnalyticsHelper;
import com.torletor.tyg.bean.InterestBean;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.RequestTask;
import com.torletor.tyg.net.ResponseCallback;
import com.torletor.tyg.prefs.PreferenceHelper;
import com.torletor.tyg.util2.NetworkUtils;
import com.torletor.tyg.util2.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

@SuppressLint("NewApi")
public class InterestActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private ImageView backButton;
	private Button saveButton;
	private GridView tagGrid;
	PreferenceHelper preferences;
	String sessionId;
	/**
	 * tags and checked are parallel lists: index i in one describes the same tag in the other.
	 */
	List<InterestBean> tags;
	List<Boolean> checked;
	String selectedIds;
	String selectedNames;
	InterestAdapter tagAdapter;
	String fromSource;

	/**
	 * Passed to the RequestTask in saveProfile.
	 */
	private ResponseCallback callback = new InterestCallback(this);

	Handler uiHandler = new InterestHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.interest);
		preferences = PreferenceHelper.getInstance(getApplicationContext());
		sessionId = preferences.getString("sId", "");
		initViews();
		bindListeners();
		ActivityCollector.getInstance().addActivity(this); // 加入 activity 管理
	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		tagGrid.setOnItemClickListener(this);
		// Both lists are created empty and handed to the adapter before loading, so loaded items
		// fill the same instances the grid shows.
		tags = new ArrayList<InterestBean>();
		checked = new ArrayList<Boolean>();
		tagAdapter = new InterestAdapter(tags, this, checked);
		tagGrid.setAdapter(tagAdapter);
		loadTags(tags);
		fromSource = getIntent().getStringExtra("tointerest");

	}

	private void loadTags(List<InterestBean> tags) {
		// The thread receives only the activity, so it works on the activity's fields rather than
		// on the list argument.
		new InterestLoadThread(this).start();

	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.ImageView_back_group_new);
		saveButton = (Button) findViewById(R.id.Button_search_group_new);
		tagGrid = (GridView) findViewById(R.id.GridView_interest);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The holder is the tag the adapter set on the cell.
		InterestViewHolder holder = (InterestViewHolder) view.getTag();
		// The primary box is flipped, and the other two are set to its opposite; e.g. false→true
		// leaves secondary and tertiary false.
		holder.primaryCheck.setChecked(!holder.primaryCheck.isChecked());
		holder.secondaryCheck.setChecked(!holder.primaryCheck.isChecked());
		holder.tertiaryCheck.setChecked(!holder.primaryCheck.isChecked());
		// Stores the new state by grid position, which is what collectSelection and the adapter
		// read.
		checked.set(position, holder.primaryCheck.isChecked());
		tagAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ImageView_back_group_new: // 返回
			finish();
			break;
		case R.id.Button_search_group_new: // 保存
			collectSelection();
			// Constant-first equals handles a null fromSource; with any other value Save only
			// collects the selection.
			if ("from_setpw_to_interest".equals(fromSource)) {
				// 保存城市信息
				saveCity();
			} else if ("from_userset_to_interest".equals(fromSource)) {
				// "6" is the profile item code sent with the joined ids.
				saveProfile(selectedIds, "6");
			}
			break;
		}
	}

	// 把选择的项目存起来
	private void collectSelection() {
		// Reset on every save, so the result reflects only the current checks; e.g. checked
		// [true,false,true] with ids 1,2,3 gives "1,3".
		selectedIds = "";
		selectedNames = "";
		for (int position = 0; position < checked.size(); position++) {
			if (checked.get(position)) {
				// A comma is added only once selectedIds already holds something, so there is none
				// before the first id.
				if (StringUtils.isEmpty(selectedIds)) {
					selectedIds += tags.get(position).getTag_id();
					selectedNames += tags.get(position).getTag_name();
				} else {
					selectedIds += ",";
					selectedIds += tags.get(position).getTag_id();
					selectedNames += ",";
					selectedNames += tags.get(position).getTag_name();
				}
			}
		}
	}

	// 把选择的城市发到服务器
	public void saveCity() {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			Toast.makeText(this, R.string.check_network, Toast.LENGTH_SHORT)
					.show();
		} else {
			// The city comes from preferences, not from this screen.
			String cityName = preferences.getString("user_city", "");
			InterestSaveThread saveSelected = new InterestSaveThread(this,
					cityName);
			saveSelected.start();
		}
	}

	private void saveProfile(String interestIds, String tag) {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			Toast.makeText(this, R.string.check_network, Toast.LENGTH_SHORT)
					.show();
		} else {
			// These locals shadow the fields of the same names and read the same "sId" preference.
			PreferenceHelper preferences = PreferenceHelper
					.getInstance(getApplicationContext());
			String sessionId = preferences.getString("sId",
					"");

			List<NameValuePair> values = new ArrayList<NameValuePair>();
			values.add(new BasicNameValuePair("data", interestIds));
			values.add(new BasicNameValuePair("item", tag));

			String requestPath = "http://api.sampleapp.example:8080/demoapi.php?apiName=setUserProfile&sID="
					+ sessionId;
			RequestTask task = new RequestTask(this, requestPath, callback,
					values);

			// Network is checked a second time just before the request is run.
			if (NetworkUtils.isNetworkAvailable(this)) {
				task.execute(BaseObject.class);
			} else {
				Toast.makeText(this, R.string.network_error, Toast.LENGTH_LONG)
						.show();
			}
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

	public void markSelected(String interestString) {
		// Empty pieces are skipped, so "2,,5" marks positions 1 and 4; each id must be a number
		// from 1 to checked.size().
		String[] interests = interestString.split(",");
		if (interests != null && interests.length > 0) {
			for (String interest : interests) {
				if (StringUtils.isEmpty(interest))
					continue;
				int id = Integer.parseInt(interest);
				checked.set(id - 1, true);
				// The adapter is given the updated states after each id.
				tagAdapter.setCheckedStates(checked);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityCollector.getInstance().removeActivity(this); // 从活动状态移除
	}
}
