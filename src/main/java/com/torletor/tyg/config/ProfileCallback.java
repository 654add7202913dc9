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
  ProfileCallback(UserProfileFragment paramUserProfileFragment)
  {
  	this.fragment = paramUserProfileFragment;
  }
  final UserProfileFragment fragment;
  
  @Override
  public void onSuccess(BaseObject paramBaseObject)
  {
    if ((paramBaseObject instanceof PersonInfoBean))
    {
      PersonInfoBean localPersonInfoBean = (PersonInfoBean)paramBaseObject;
      this.fragment.imageLoader.displayImage(localPersonInfoBean.getAvatar(), this.fragment.avatarView,
          this.fragment.displayOptions);
      this.fragment.nameText.setText(localPersonInfoBean.getName());
      if (!StringUtils.isEmpty(localPersonInfoBean.getSupport())) {
        this.fragment.supportCount.setText(localPersonInfoBean.getSupport());
      }
      if (!StringUtils.isEmpty(localPersonInfoBean.getComment())) {
        this.fragment.commentCount.setText(localPersonInfoBean.getComment());
      }
      if (!StringUtils.isEmpty(localPersonInfoBean.getRelay())) {
        this.fragment.relayCount.setText(localPersonInfoBean.getRelay());
      }
      if (!TextUtils.isEmpty(this.fragment.prefs.getString2("phone", ""))) {
        this.fragment.prefs.putString(this.fragment.prefs.getString2("phone", ""), localPersonInfoBean.getAvatar());
      }
      this.fragment.chatToggle.setChecked("1".equals(localPersonInfoBean.getChat()));
      this.fragment.partyToggle.setChecked("1".equals(localPersonInfoBean.getParty()));
      this.fragment.prefs.putBoolean("user_syshello", this.fragment.chatToggle.isChecked());
      this.fragment.prefs.putBoolean("user_activity", this.fragment.partyToggle.isChecked());
      this.fragment.prefs.putString("userName", localPersonInfoBean.getName());
      this.fragment.prefs.putString("userAvatar", localPersonInfoBean.getAvatar());
    }
  }

  @Override
  public void onFailure(String paramString)
  {
    if (!paramString.equals("2"))
    {
      if (!paramString.equals("3"))
      {
        if (paramString.equals("4")) {
          Toast.makeText(this.fragment.getActivity(), "获取用户开关失败", Toast.LENGTH_SHORT).show();
        }
      }
      else
    	  Toast.makeText(this.fragment.getActivity(), "获取用户赞数评论数转发数失败", Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public BaseObject parseResponse(String paramString)
  {
    PersonInfoBean localPersonInfoBean = new PersonInfoBean();
    Gson localGson = new GsonBuilder().create();
    return (PersonInfoBean)localGson.fromJson(paramString, new PersonInfoTypeToken(this).getType());
  }
}
