/*
 * Handles the profile request for UserProfileFragment. It parses the JSON into a PersonInfoBean
 * and fills the fragment's avatar, name, counts and switches. It then saves the name, avatar and
 * switch states in preferences.
 */
package com.torletor.tyg.config;

import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torletor.tyg.bean.PersonInfoBean;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.ResponseCallback;
import com.torletor.tyg.util2.StringUtils;

class ProfileCallback implements ResponseCallback
{
  ProfileCallback(UserProfileFragment fragment)
  {
  	this.fragment = fragment;
  }
  final UserProfileFragment fragment;
  
  @Override
  public void onSuccess(BaseObject result)
  {
    if (result instanceof PersonInfoBean)
    {
      PersonInfoBean info = (PersonInfoBean)result;
      this.fragment.imageLoader.displayImage(info.getAvatar(), this.fragment.avatarView,
          this.fragment.displayOptions);
      this.fragment.nameText.setText(info.getName());
      // Each count keeps its current text when the server sends an empty value.
      if (!StringUtils.isEmpty(info.getSupport())) {
        this.fragment.supportCount.setText(info.getSupport());
      }
      if (!StringUtils.isEmpty(info.getComment())) {
        this.fragment.commentCount.setText(info.getComment());
      }
      if (!StringUtils.isEmpty(info.getRelay())) {
        this.fragment.relayCount.setText(info.getRelay());
      }
      if (!TextUtils.isEmpty(this.fragment.prefs.getString("phone", ""))) {
        // The avatar is stored under a key equal to the saved phone value, and only when a phone
        // value is saved.
        this.fragment.prefs.putString(this.fragment.prefs.getString("phone", ""), info.getAvatar());
      }
      // The fragment's check listeners are already set, so a state change here also runs
      // onCheckedChanged, which sends an update request for that switch.
      this.fragment.chatToggle.setChecked("1".equals(info.getChat()));
      this.fragment.partyToggle.setChecked("1".equals(info.getParty()));
      this.fragment.prefs.putBoolean("user_syshello", this.fragment.chatToggle.isChecked());
      this.fragment.prefs.putBoolean("user_activity", this.fragment.partyToggle.isChecked());
      this.fragment.prefs.putString("userName", info.getName());
      this.fragment.prefs.putString("userAvatar", info.getAvatar());
    }
  }

  @Override
  public void onFailure(String errorMsg)
  {
    // Code "3" reports that fetching the counts failed, and "4" that fetching the switches failed.
    // Code "2" and any other code show nothing.
    if (!errorMsg.equals("2"))
    {
      if (!errorMsg.equals("3"))
      {
        if (errorMsg.equals("4")) {
          Toast.makeText(this.fragment.getActivity(), "获取用户开关失败", Toast.LENGTH_SHORT).show();
        }
      }
      else
    	  Toast.makeText(this.fragment.getActivity(), "获取用户赞数评论数转发数失败", Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public BaseObject parseResponse(String response)
  {
    Gson gson = new GsonBuilder().create();
    return gson.fromJson(response, new PersonInfoTypeToken(this).getType());
  }
}
