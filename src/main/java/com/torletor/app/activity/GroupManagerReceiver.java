/*
 * Any broadcast delivered here makes GroupManagerActivity run loadManagers; the intent's action
 * and extras are not read.
 */
package com.torletor.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 新管理员设置成功后重新加载管理员列表
 */
class GroupManagerReceiver extends BroadcastReceiver {
	final GroupManagerActivity activity;

	GroupManagerReceiver(GroupManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.loadManagers();
	}
}
