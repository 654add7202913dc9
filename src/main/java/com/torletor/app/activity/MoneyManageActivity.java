/*
 * Shows a fixed list of ten rows built from the money_manage_times string array, with a back
 * button and a seek bar. loadItems fills the list before initViews hands it to the
 * MoneyManageAdapter, so the first layout already shows every row. Tapping a row only toasts its
 * position, and the seek bar callbacks do nothing.
 */
package com.torletor.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Toast;

import com.torletor.tyg.ActivityCollector;
import com.torletor.tyg.R;
import com.torletor.tyg.adapter.MoneyManageAdapter;
import com.torletor.tyg.analytics.AnalyticsHelper;
import com.torletor.tyg.bean.MoneyManageBean;

import java.util.ArrayList;

public class MoneyManageActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener, SeekBar.OnSeekBarChangeListener {
	private SeekBar seekBar;
	private ListView listView;
	private MoneyManageAdapter adapter;
	private ArrayList<MoneyManageBean> items = new ArrayList<MoneyManageBean>();
	private ImageView backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityCollector.getInstance().addActivity(this);
		setContentView(R.layout.activity_money_manage);
		// items must be filled before initViews creates the adapter, because nothing in this class
		// notifies the adapter of later changes.
		loadItems();
		initViews();
	}

	private void initViews() {
		seekBar = (SeekBar) findViewById(R.id.seekbar);
		listView = (ListView) findViewById(R.id.list_view);
		backButton=(ImageView)findViewById(R.id.imageView_back);
		backButton.setOnClickListener(this);
		listView.setOnItemClickListener(this);
		seekBar.setOnSeekBarChangeListener(this);
		adapter = new MoneyManageAdapter(this, items);
		listView.setAdapter(adapter);
	}

	private void loadItems() {
		// The array must hold at least SIZE entries, or times[i] throws
		// ArrayIndexOutOfBoundsException; entries past the tenth are ignored. Each bean gets an
		// empty first value, its time string and the same constant third value.
		String[] times = getResources().getStringArray(
				R.array.money_manage_times);
		int SIZE = 10;
		for (int i = 0; i < SIZE; i++) {
			MoneyManageBean bean = new MoneyManageBean("", times[i], "00ww");
			items.add(bean);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageView_back:
			finish();
			break;
		default:
			break;
		}
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position is the zero-based row index, so tapping the first row toasts position=0.
		Toast.makeText(getApplicationContext(), "position=" + position,
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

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


	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityCollector.getInstance().removeActivity(this);
	}

}
