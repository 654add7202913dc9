/*
 * Collects a new event's name, time, intro and icon for a group and passes them on to
 * ActivityLocationActivity. The time comes from a six-wheel NumberPicker dialog; onValueChange
 * rebuilds a formatted string in Defaults.selectedText on each change, and the dialog's OK button
 * copies that string into timeView. The icon returns from PopTakePicActivity as a bitmap in the
 * result extras and is kept encoded in partyIcon. next() checks the name and then the time, and
 * sends everything with the groupId from the launching intent.
 */
package com.torletor.app.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.torletor.tyg.ActivityCollector;
import com.torletor.tyg.R;
import com.torletor.tyg.analytics.AnalyticsHelper;
import com.torletor.tyg.util2.ImageUtils;
import com.torletor.tyg.wheel.Defaults;

import java.util.Calendar;

/**
 * 发起活动: 名称、时间、简介和图标, 下一步选择活动地点
 */
public class StartActivityActivity extends Activity implements View.OnClickListener,
		NumberPicker.OnValueChangeListener {

	private ImageView backButton;
	private TextView nextButton;
	private ImageView iconView;
	private EditText nameView;
	private EditText introView;
	TextView timeView;
	private String groupId;
	private String partyIcon;
	private Dialog timeDialog;
	private NumberPicker[] wheels;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.layout_start_activity);
		groupId = getIntent().getStringExtra("groupId");
		backButton = (ImageView) findViewById(R.id.iv_base_back);
		nextButton = (TextView) findViewById(R.id.tv_base_next);
		iconView = (ImageView) findViewById(R.id.iv_activity_icon);
		nameView = (EditText) findViewById(R.id.et_activity_name);
		timeView = (TextView) findViewById(R.id.et_activity_time);
		introView = (EditText) findViewById(R.id.et_activity_intro);
		backButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		iconView.setOnClickListener(this);
		timeView.setOnClickListener(this);
		// Added to ActivityCollector here and removed in onDestroy, so the collector holds this
		// screen for its whole life.
		ActivityCollector.getInstance().addActivity(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_base_back:
			finish();
			break;
		case R.id.iv_activity_icon:
			// onActivityResult does not check the request code; any result carrying a data bitmap
			// becomes the icon.
			startActivityForResult(new Intent(this, PopTakePicActivity.class), 0);
			break;
		case R.id.et_activity_time:
			showTimeDialog();
			break;
		case R.id.date_time_ok_btn:
			// Defaults.selectedText already holds the wheel values, because showTimeDialog calls
			// onValueChange once before the dialog is shown.
			timeView.setText(Defaults.selectedText);
			timeDialog.dismiss();
			break;
		case R.id.date_time_cancel_btn:
			timeDialog.cancel();
			break;
		case R.id.tv_base_next:
			next();
			break;
		default:
			break;
		}
	}

	private void showTimeDialog() {
		View view = getLayoutInflater().inflate(R.layout.time_picked, null);
		Calendar now = Calendar.getInstance();
		int[] ids = { R.id.yearwheel, R.id.monthwheel, R.id.daywheel, R.id.hourwheel, R.id.minutewheel,
				R.id.secondwheel };
		// The year runs from this year to five years ahead; the day wheel starts capped at 31
		// until onValueChange narrows it.
		int[] min = { now.get(Calendar.YEAR), 1, 1, 0, 0, 0 };
		int[] max = { now.get(Calendar.YEAR) + 5, 12, 31, 23, 59, 59 };
		// Calendar.MONTH is zero-based, so one is added to match the 1 to 12 month wheel.
		int[] value = { now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
				now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND) };
		wheels = new NumberPicker[ids.length];
		for (int i = 0; i < ids.length; i++) {
			wheels[i] = (NumberPicker) view.findViewById(ids[i]);
			wheels[i].setMinValue(min[i]);
			wheels[i].setMaxValue(max[i]);
			wheels[i].setValue(value[i]);
			wheels[i].setOnValueChangedListener(this);
		}
		// Called once by hand so that the day maximum and Defaults.selectedText match the starting
		// values even if OK is pressed without turning a wheel.
		onValueChange(wheels[0], value[0], value[0]);
		view.findViewById(R.id.date_time_ok_btn).setOnClickListener(this);
		view.findViewById(R.id.date_time_cancel_btn).setOnClickListener(this);
		timeDialog = new Dialog(this);
		timeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		timeDialog.setContentView(view);
		timeDialog.setOnCancelListener(new StartActivityCancelListener(this));
		timeDialog.show();
	}

	// 选中的值写入 Defaults.selectedText, 格式 yyyy-MM-dd HH:mm:ss
	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		Calendar month = Calendar.getInstance();
		// clear() drops the current time so that only the year, month and first day set next
		// count.
		month.clear();
		// Day 1 of the chosen month gives that month's length: a leap-year February yields 29 and
		// April yields 30. NumberPicker lowers a day value above the new maximum to that maximum.
		month.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
		wheels[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
		// Rebuilt on any wheel change; the month wheel is already 1-based, so it is printed as it
		// stands.
		Defaults.selectedText = String.format("%04d-%02d-%02d %02d:%02d:%02d", wheels[0].getValue(),
				wheels[1].getValue(), wheels[2].getValue(), wheels[3].getValue(), wheels[4].getValue(),
				wheels[5].getValue());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result with no data or no extras leaves the icon view and partyIcon as they were.
		if (data != null && data.getExtras() != null) {
			Bitmap photo = data.getExtras().getParcelable("data");
			if (photo != null) {
				iconView.setImageBitmap(photo);
				// partyIcon stays null until a photo arrives, and next() sends it as a_Icon either
				// way.
				partyIcon = ImageUtils.encodeImage(null, photo, null);
			}
		}
	}

	private void next() {
		String name = nameView.getText().toString().trim();
		String time = timeView.getText().toString().trim();
		// The name is checked before the time, so when both are empty only the name hint shows.
		if (TextUtils.isEmpty(name)) {
			Toast.makeText(this, R.string.startactivity_layout_hintact, Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(time)) {
			Toast.makeText(this, R.string.startactivity_layout_hinttime, Toast.LENGTH_SHORT).show();
		} else {
			Intent intent = new Intent(this, ActivityLocationActivity.class);
			intent.putExtra("a_Name", name);
			intent.putExtra("a_Time", time);
			// The intro is sent untrimmed and may be empty.
			intent.putExtra("a_Sign", introView.getText().toString());
			intent.putExtra("a_Icon", partyIcon);
			intent.putExtra("groupId", groupId);
			startActivity(intent);
			finish();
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

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityCollector.getInstance().removeActivity(this);
	}
}
