/*
 * Date helpers built on Calendar in the device's default time zone and locale. Most helpers read
 * the current time, while formatTimestamp and getCurrentDateTime produce a "yyyy-MM-dd HH:mm:ss"
 * string with two-digit fields from padTwoDigits. formatRelativeTime parses that same string shape
 * back and compares its pieces with the current year, month and day strings to choose a short
 * label.
 */
package com.torletor.tyg.util2;

import android.text.TextUtils;

import java.util.Calendar;

public class DateUtils {

	/**
	 * Divisible by 4 but not 100, or by 400: year 8 is leap, 100 is not, 400 is.
	 */
	public static boolean isLeapYear(int year) {
		if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0)
			return true;
		else
			return false;
	}

	public static int getCurrentYear() {
		Calendar now = Calendar.getInstance();
		return now.get(Calendar.YEAR);
	}

	public static String getCurrentYearString() {
		Calendar now = Calendar.getInstance();
		int currentYear = now.get(Calendar.YEAR);
		return String.valueOf(currentYear);
	}

	public static String getCurrentMonthString() {
		Calendar now = Calendar.getInstance();
		int currentMonth = now.get(Calendar.MONTH) + 1;
		return padTwoDigits(currentMonth);
	}

	public static String getCurrentDayString() {
		Calendar now = Calendar.getInstance();
		int currentDay = now.get(Calendar.DATE);
		return padTwoDigits(currentDay);
	}

	/**
	 * Zero-based, unlike getCurrentMonthString, which adds 1; January gives 0 here.
	 */
	public static int getCurrentMonth() {
		Calendar now = Calendar.getInstance();
		return now.get(Calendar.MONTH);
	}

	public static int getCurrentDay() {
		Calendar now = Calendar.getInstance();
		return now.get(Calendar.DATE);
	}

	/**
	 * Adds a leading zero below 10: 7 gives "07", while 12 stays "12".
	 */
	public static String padTwoDigits(int number) {
		String zeroDigitNumber = "0" + number;
		return number < 10 ? zeroDigitNumber : "" + number;
	}

	/**
	 * Uses the 24-hour clock, so half past three in the afternoon appears as "15:30:00".
	 */
	public static String getCurrentDateTime() {
		String dateTime = "";
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(System.currentTimeMillis());

		int currentYear = c.get(Calendar.YEAR);
		int currentMonth = c.get(Calendar.MONTH) + 1;
		int currentDay = c.get(Calendar.DATE);

		int hourOfDay = c.get(Calendar.HOUR_OF_DAY);
		int minute = c.get(Calendar.MINUTE);
		int second = c.get(Calendar.SECOND);

		dateTime += currentYear;
		dateTime += "-";
		dateTime += padTwoDigits(currentMonth);
		dateTime += "-";
		dateTime += padTwoDigits(currentDay);
		dateTime += " ";
		dateTime += padTwoDigits(hourOfDay);
		dateTime += ":";
		dateTime += padTwoDigits(minute);
		dateTime += ":";
		dateTime += padTwoDigits(second);

		return dateTime;
	}

	/**
	 * Expects epoch milliseconds as a decimal string; non-numeric text throws
	 * NumberFormatException.
	 */
	public static String formatTimestamp(String timestamp) {
		long time = Long.parseLong(timestamp);
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(time);

		int currentYear = c.get(Calendar.YEAR);
		int currentMonth = c.get(Calendar.MONTH) + 1;
		int currentDay = c.get(Calendar.DATE);

		int hourOfDay = c.get(Calendar.HOUR_OF_DAY);
		int minute = c.get(Calendar.MINUTE);
		int second = c.get(Calendar.SECOND);
		StringBuilder builder = new StringBuilder();
		builder.append(currentYear);
		builder.append("-");
		builder.append(padTwoDigits(currentMonth));
		builder.append("-");
		builder.append(padTwoDigits(currentDay));
		builder.append(" ");
		builder.append(padTwoDigits(hourOfDay));
		builder.append(":");
		builder.append(padTwoDigits(minute));
		builder.append(":");
		builder.append(padTwoDigits(second));

		return builder.toString();
	}

	/**
	 * Input must have a space and two-digit month and day, because they are compared as strings
	 * with padded values ("5" never equals "05"); a missing part throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static String formatRelativeTime(String time) {// yyyy-MM-dd HH:mm:ss
		System.out.println("------" + time);

		if (!TextUtils.isEmpty(time)) {
			String datePart = time.split(" ")[0];
			String timePart = time.split(" ")[1];
			String year = datePart.split("-")[0];
			String month = datePart.split("-")[1];
			String day = datePart.split("-")[2];
			String hour = timePart.split(":")[0];
			String minute = timePart.split(":")[1];
			String second = timePart.split(":")[2];

			// Any other year keeps the full date and drops the seconds, as "yyyy-MM-dd HH:mm".
			if (!year.equals(getCurrentYearString())) {
				// 今年之前
				return datePart + " " + hour + ":" + minute;
			}
			if (!month.equals(getCurrentMonthString())) {
				// 当月之前
				return month + "-" + day + " " + hour + ":" + minute;
			}

			// Same year, month and day give the "today" label followed by hour and minute.
			if (day.equals(getCurrentDayString())) {
				return "今天" + hour + ":" + minute;
			}

			int dayOfMonth = Integer.parseInt(day);
			// If today is the 15th and the day is "13", daysAgo is 2 and the day-before-yesterday
			// label is used; 1 gives the yesterday label.
			int daysAgo = Integer.parseInt(getCurrentDayString()) - dayOfMonth;
			if (daysAgo == 1) {
				return "昨天" + hour + ":" + minute;
			} else if (daysAgo == 2) {
				return "前天" + hour + ":" + minute;
			}
			if (daysAgo > 2) {
				return month + "-" + day + " " + hour + ":" + minute;
			}
		}

		// Reached for null or empty input and for a day later than today in the current month.
		return "";
	}
}
