/*
 * Handles replies to the switch-update request. On success it saves the current chat and party
 * toggle states to preferences, and on error code "2" it shows a failure toast. The response body
 * is ignored, and parseResponse returns a new BaseObject.
 */
package com.torletor.tyg.config;

import android.widget.Toast;

import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.ResponseCallback;

class ToggleCallback implements ResponseCallback
{
  ToggleCallback(UserProfileFragment fragment)
  {
  	this.fragment = fragment;
  }

  final UserProfileFragment fragment;
  
  @Override
  public void onSuccess(BaseObject result)
  {
    this.fragment.prefs.putBoolean("user_syshello", this.fragment.chatToggle.isChecked());
    this.fragment.prefs.putBoolean("user_activity", this.fragment.partyToggle.isChecked());
  }

  @Override
  public void onFailure(String errorMsg)
  {
    if ("2".equals(errorMsg)) {
      Toast.makeText(this.fragment.getActivity(), "修改失败", Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public BaseObject parseResponse(String response)
  {
    return new BaseObject();
  }
}
