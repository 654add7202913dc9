/*
 * Keeps UserSettingActivity.pendingText in step with a DatePicker as a year-month-day string, and
 * sets it to today's date as soon as the listener is built.
 */
package com.torletor.app.activity;

import android.widget.DatePicker;

import com.torletor.tyg.util2.DateUtils;

class DateChangedListener implements DatePicker.OnDateChangedListener {

	final UserSettingActivity activity;

	DateChangedListener(final UserSettingActivity activity) {
		this.activity = activity;
		// 日期选择器从今天开始，未改动时确认的也是今天
		activity.pendingText = DateUtils.getCurrentYear() + "-"
				+ DateUtils.padTwoDigits(DateUtils.getCurrentMonth() + 1) + "-"
				+ DateUtils.padTwoDigits(DateUtils.getCurrentDay());
	}

	@Override
	public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// monthOfYear counts from zero, so one is added before padding: month index 8 with day 4
		// gives the fragment -09-04.
		activity.pendingText = year + "-" + DateUtils.padTwoDigits(monthOfYear + 1) + "-"
				+ DateUtils.padTwoDigits(dayOfMonth);
	}
}
