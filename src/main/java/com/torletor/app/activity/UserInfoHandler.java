/*
 * Message 1 carries the user-info JSON text. The handler parses it with org.json and spreads it
 * over UserInfoActivity's views, picks the bottom layout's background from the sex field, loads
 * the avatar when it is non-empty, and builds a new GroupListAdapter on listView from the group
 * array. A JSONException stops the rest of the update, leaves the views set so far in place and
 * prints the trace.
 */
package com.torletor.app.activity;

import android.os.Handler;
import android.os.Message;

import com.torletor.tyg.R;
import com.torletor.tyg.adapter.GroupListAdapter;
import com.torletor.tyg.bean.GroupBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class UserInfoHandler extends Handler {

	final UserInfoActivity activity;

	UserInfoHandler(final UserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			try {
				String result = msg.obj.toString();
				JSONObject jsonObject;
				jsonObject = new JSONObject(result);
				String sign = jsonObject.getString("sign");
				String sex = jsonObject.getString("sex");
				String interest = jsonObject.getString("interest");
				String age = jsonObject.getString("age");
				String name = jsonObject.getString("name");
				// The birthday text comes from the "star" key.
				String birthday = jsonObject.getString("star");
				String groups = jsonObject.getString("group");
				String userNumber = jsonObject.getString("userNumber");
				String avatar = jsonObject.getString("avatar");
				String city = jsonObject.getString("city");
				activity.albumId = jsonObject.getString("album_id");
				activity.nameView.setText(name);
				// The views do not match the field names: signView shows city, cityView shows
				// userNumber, sexView shows sign, and interestView shows age.
				activity.signView.setText(city);
				activity.tagView.setText(interest);
				activity.cityView.setText(userNumber);
				activity.birthdayView.setText(birthday);
				// A sex value other than the two matched strings leaves the background unchanged.
				if (sex.equals("男")) {
					activity.bottomLayout
							.setBackgroundResource(R.drawable.male_round_corner);
				} else if (sex.equals("女")) {
					activity.bottomLayout
							.setBackgroundResource(R.drawable.female_round_corner);
				}
				activity.sexView.setText(sign);
				activity.interestView.setText(age);
				if (!avatar.equals("")) {
					activity.imageLoader.displayImage(avatar,
							activity.avatarView);
				}
				// The group field is itself a JSON array held as a string, so it is parsed a
				// second time. Each entry must have group_name and group_id, or the whole update
				// stops here.
				JSONArray jsonArray = new JSONArray(groups);
				System.out.println(groups);
				ArrayList<GroupBean> groupList = new ArrayList<GroupBean>();
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject groupObject = jsonArray.getJSONObject(i);
					GroupBean groupBean = new GroupBean();
					groupBean.setGroup_name(groupObject.getString("group_name"));
					groupBean.setGroup_id(groupObject.getString("group_id"));
					groupList.add(groupBean);
				}
				GroupListAdapter adapter = new GroupListAdapter(activity,
						groupList, activity.imageLoader);
				activity.listView.setAdapter(adapter);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		}
	}
}
