/*
 * Fills the detail screen of ActivityMessageActivity from the server reply. parseResponse decodes
 * the JSON into an ActivityMessageBean. onSuccess copies its fields into the activity's text
 * views. When an avatar URL is present, it also starts an image load into iconView, handled by
 * ActivityMessageImageListener. On failure, only error code "2" shows a toast.
 */
package com.torletor.app.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torletor.tyg.bean.ActivityMessageBean;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.ResponseCallback;
import com.torletor.tyg.util2.StringUtils;

class ActivityMessageCallback implements ResponseCallback {
	final ActivityMessageActivity activity;

	ActivityMessageCallback(final ActivityMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public BaseObject parseResponse(String result) {
		ActivityMessageBean bean = null;

		Gson gson = new GsonBuilder().create();
		bean = gson.fromJson(result,
				new ActivityMessageTypeToken(this).getType());

		return bean;
	}

	@Override
	public void onSuccess(BaseObject obj) {
		if (obj instanceof ActivityMessageBean) {
			ActivityMessageBean bean = (ActivityMessageBean) obj;
			// With an empty avatar URL no load starts, and iconView keeps whatever it showed
			// before.
			if (!StringUtils.isEmpty(bean
					.getParty_avatar())) {
				// 使用ImageLoader加载头像
				activity.imageLoader.displayImage(bean
						.getParty_avatar(), activity.iconView,
						activity.displayOptions,
						new ActivityMessageImageListener(this));
			}
			activity.titleView.setText(bean.getParty_name());
			activity.timeView.setText(bean.getParty_date());
			activity.contentView
					.setText(bean.getParty_abstract());
			activity.addressView
					.setText(bean.getParty_location());
			activity.countView.setText(bean
					.getParty_number());
			// statusView shows the user name, and dateView repeats the same party date already
			// shown in timeView.
			activity.statusView.setText(bean.getUser_name());
			activity.dateView
					.setText(bean
							.getParty_date());
		}
	}

	@Override
	public void onFailure(String errorCode) {
		if (errorCode.equals("2")) {
			Toast.makeText(activity,
					"获取活动详情失败", Toast.LENGTH_SHORT).show();
			return;
		}
	}
}
