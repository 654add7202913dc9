/*
 * Reads and writes typed values in one private SharedPreferences file named "tuyagu" through a
 * process-wide singleton. The file is opened lazily on first use, and each put commits
 * synchronously before returning.
 */
package com.torletor.tyg.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A helper class to read values from the shared preferences and save each
 * written value into SharedPreferences immediately.
 */
public class PreferenceHelper {
	private static PreferenceHelper instance;

	private Context context;
	private SharedPreferences preferences;

	/**
	 * Synchronized so that only one instance is made; the context from the first call is kept and
	 * later contexts are ignored.
	 */
	public synchronized static PreferenceHelper getInstance(Context context) {
		if (instance == null)
			instance = new PreferenceHelper(context);
		return instance;
	}

	private PreferenceHelper(Context context) {
		this.context = context;
	}

	// int 类型
	public int getInt(String key, int defaultValue) {
		return getPreferences().getInt(key, defaultValue);
	}

	public void putInt(String key, int value) {
		SharedPreferences preferences = getPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt(key, value);
		// commit writes to disk before returning; its success flag is not passed back to the
		// caller.
		editor.commit();
	}

	// long 类型
	public long getLong(String key, long defaultValue) {
		return getPreferences().getLong(key, defaultValue);
	}

	public void putLong(String key, long value) {
		SharedPreferences preferences = getPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong(key, value);
		editor.commit();
	}

	// boolean 类型
	public boolean getBoolean(String key, boolean defaultValue) {
		return getPreferences().getBoolean(key, defaultValue);
	}

	public void putBoolean(String key, boolean value) {
		SharedPreferences preferences = getPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	// String 类型
	public void putString(String key, String value) {
		SharedPreferences preferences = getPreferences();
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(key, value);
		editor.commit();
	}

	/**
	 * The second argument is the default returned when the key is absent.
	 */
	public String getString(String key, String value) {
		return getPreferences().getString(key, value);
	}

	public SharedPreferences getPreferences() {
		if (preferences == null) {
			preferences = context.getSharedPreferences("tuyagu",
					Context.MODE_PRIVATE);
		}
		return preferences;
	}

	// 保存的版本号与当前版本不同时，写入当前版本并返回true
	public boolean checkAndUpgradeVersion() {
		boolean needUpgrade = false;
		// A missing cur_version reads as 0. Example: the first run reads 0, writes 2 and returns
		// true; later calls read 2 and return false until the stored value changes.
		int curVersion = getPreferences().getInt("cur_version", 0);
		if (curVersion != 2) {
			putInt("cur_version", 2);
			needUpgrade = true;
		}
		return needUpgrade;
	}
}
