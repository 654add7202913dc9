/*
 * Holds one shared list of open activities so they can be closed together; registering an activity
 * also forces it into portrait orientation.
 */
package com.torletor.tyg;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import java.util.LinkedList;
import java.util.List;

public class ActivityCollector {
	private List<Activity> activities = new LinkedList<Activity>();
	private static ActivityCollector instance = new ActivityCollector();
	private ActivityCollector(){};
	public static ActivityCollector getInstance(){
		return instance;
	}
	public void addActivity(Activity activity){
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		activities.add(activity);
	}
	/**
	 * Finishes each registered activity but leaves the list intact; entries leave it only through
	 * removeActivity.
	 */
	public void finishAll(){
		for (Activity activity : activities) {
			activity.finish();
		}
	}
	public void removeActivity(Activity activity){
		activities.remove(activity);
	}
}
