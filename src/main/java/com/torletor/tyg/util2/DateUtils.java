package com.torletor.tyg.util2;

import android.text.TextUtils;

import java.util.Calendar;

public class DateUtils {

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
		return new StringBuilder().append(currentYear).toString();
	}

	public static String getCurrentMonthString() {
		Calendar now = Calendar.getInstance();
		int currentMonth = now.get(Calendar.MONTH) + 1;
		return new StringBuilder().append(padTwoDigits(currentMonth)).toString();
	}

	public static String getCurrentDayString() {
		Calendar now = Calendar.getInstance();
		int currentDay = now.get(Calendar.DATE);
		return new StringBuilder().append(padTwoDigits(currentDay)).toString();
	}

	public static int getCurrentMonth() {
		Calendar now = Calendar.getInstance();
		return now.get(Calendar.MONTH);
	}

	public static int getCurrentDay() {
		Calendar now = Calendar.getInstance();
		return now.get(Calendar.DATE);
	}

	public static String padTwoDigits(int number) {
		String zeroDigitNumber = "0" + number;
		String returnValue = number < 10 ? zeroDigitNumber : new StringBuilder().append("").append(number).toString();
		return returnValue;
	}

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

	public static String formatRelativeTime(String time) {// yyyy-MM-dd HH:mm:ss
		System.out.println("------" + time);

		if (!TextUtils.isEmpty(time)) {
			String ss = time.split(" ")[0];
			String cc = time.split(" ")[1];
			String m1 = ss.split("-")[0];
			String m2 = ss.split("-")[1];
			String d1 = ss.split("-")[2];
			String h1 = cc.split(":")[0];
			String m3 = cc.split(":")[1];
			String s1 = cc.split(":")[2];

			if (!m1.equals(getCurrentYearString())) {
				// 今年之前
				return ss + " " + h1 + ":" + m3;
			}
			if (!m2.equals(getCurrentMonthString())) {
				// 当月之前
				return m2 + "-" + d1 + " " + h1 + ":" + m3;
			}

			if (d1.equals(getCurrentDayString())) {
				return "今天" + h1 + ":" + m3;
			}

			Integer dev = Integer.parseInt(d1);
			Integer dx = Integer.valueOf(Integer.parseInt(getCurrentDayString())) - dev;
			if (dx == 1) {
				return "昨天" + h1 + ":" + m3;
			} else if (dx == 2) {
				return "前天" + h1 + ":" + m3;
			}
			if (dx > 2) {
				return m2 + "-" + d1 + " " + h1 + ":" + m3;
			}
		}

		return "";
	}
}
