/*
 * Thin static wrappers that forward activity lifecycle and page-view events to the MobclickAgent
 * analytics library, so screens call one helper instead of the library directly.
 */
package com.torletor.tyg.analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class AnalyticsHelper {

	/**
	 * Turns the analytics library's debug output on or off for later calls.
	 */
	public static void setDebugMode(boolean openDebug) {
		MobclickAgent.setDebugMode(openDebug);
	}

	/**
	 * 
	 * 统计用户进入的界面。
	 * 
	 * @param context
	 */
	public static void onResume(Context context) {
		MobclickAgent.onResume(context);
	}

	/**
	 * 
	 * 统计用户离开的界面。
	 * 
	 * @param context
	 */
	public static void onPause(Context context) {
		MobclickAgent.onPause(context);
	}

	/**
	 * 
	 * 和页面结合，统计展示页面页的使用情况。
	 * 
	 * @param pageName
	 */
    public static void onPageStart(String pageName) {
    	MobclickAgent.onPageStart(pageName);
    }

	/**
	 * 
	 * 和页面结合，统计展示页面页的使用情况。
	 * 
	 * @param pageName
	 */
    public static void onPageEnd(String pageName) {
    	MobclickAgent.onPageEnd(pageName);
    }
    
}
