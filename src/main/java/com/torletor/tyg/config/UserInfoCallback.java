/*
 * Handles the server's name-and-avatar reply for the sender of a new chat message. parseResponse
 * turns the JSON into a UserNameAvatarBean. Unless the sender is the logged-in user, onSuccess
 * then appends a ChatContentBean to the static ChatListFragment.chatContentBean list. It also
 * passes a ChatBean built from the message and the profile to the fragment's handleMessage.
 * Failures do nothing, so that message never reaches the list.
 */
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
    final NewMessageReceiver receiver;
    private final Intent intent;

    UserInfoCallback(NewMessageReceiver receiver, Intent intent) {
        this.receiver = receiver;
        this.intent = intent;
    }

    @Override
    public void onSuccess(BaseObject bean) {
        // Reloaded from this callback's own intent, so the field matches the message this request
        // was made for.
        receiver.fragment.latestMessage = (ChatBean) intent.getSerializableExtra("oneMsg");
        UserNameAvatarBean userNameAvatarBean = (UserNameAvatarBean) bean;
        // Messages whose sender id equals the stored "userID" are dropped without any change.
        if (receiver.fragment.latestMessage.getUserId().equals(
                receiver.fragment.prefs.getString("userID", ""))) {
            // 目前没有需要处理
        } else {
            // The entry is appended whether handleMessage then updates a chat or only queues the
            // message for the badge.
            ChatListFragment.chatContentBean.getList().add(
                    new ChatContentBean(
                            userNameAvatarBean.getName(),
                            receiver.fragment.latestMessage.getLastTime(),
                            receiver.fragment.latestMessage.getUserId(),
                            receiver.fragment.latestMessage.getLastMsg(), "0",
                            userNameAvatarBean.getAvatar(), receiver.fragment.userId));
            receiver.fragment.handleMessage(new ChatBean(
                    receiver.fragment.latestMessage.getUserId(),
                    userNameAvatarBean.getAvatar(), userNameAvatarBean
                            .getName(),
                    receiver.fragment.latestMessage.getLastMsg(),
                    receiver.fragment.latestMessage.getLastTime(),
                    receiver.fragment.userId));
        }
    }

    @Override
    public void onFailure(String errorStr) {
    }

    /**
     * A bean is returned in every case: if parsing fails, the fields not yet read stay null, so
     * {"avatar":"a"} gives icon "a" and a null name.
     */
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
