package com.torletor.tyg.config;

import android.content.Intent;

import com.torletor.tyg.bean.ChatBean;
import com.torletor.tyg.bean.ChatContentBean;
import com.torletor.tyg.bean.UserNameAvatarBean;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfoCallback implements ResponseCallback {
    final NewMessageReceiver outer;
    private final Intent intent;

    UserInfoCallback(NewMessageReceiver outerClass, Intent intent) {
        this.outer = outerClass;
        this.intent = intent;
    }

    @Override
    public void onSuccess(BaseObject bean) {
        outer.fragment.latestMessage = (ChatBean) intent.getSerializableExtra("oneMsg");
        UserNameAvatarBean userNameAvatarBean = (UserNameAvatarBean) bean;
        if (outer.fragment.latestMessage.getUserId().equals(
                outer.fragment.prefs.getString2("userID", ""))) {
            // 目前没有需要处理
        } else {
            ChatListFragment.chatContentBean.getList().add(
                    new ChatContentBean(
                            userNameAvatarBean.getName(),
                            outer.fragment.latestMessage.getLastTime(),
                            outer.fragment.latestMessage.getUserId(),
                            outer.fragment.latestMessage.getLastMsg(), "0",
                            userNameAvatarBean.getAvatar(), outer.fragment.userId));
            outer.fragment.handleMessage(new ChatBean(
                    outer.fragment.latestMessage.getUserId(),
                    userNameAvatarBean.getAvatar(), userNameAvatarBean
                            .getName(),
                    outer.fragment.latestMessage.getLastMsg(),
                    outer.fragment.latestMessage.getLastTime(),
                    outer.fragment.userId));
        }
    }

    @Override
    public void onFailure(String errorStr) {
    }

    @Override
    public BaseObject parseResponse(String response) {
        String icon = null;
        String name = null;
        try {
            JSONObject jsonObject = new JSONObject(response);
            icon = jsonObject.getString("avatar");
            name = jsonObject.getString("name");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new UserNameAvatarBean(icon, name);
    }
}
