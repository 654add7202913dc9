/*
 * Handles the "receive_msg_action" broadcast for ChatListFragment. It takes the ChatBean in the
 * "oneMsg" extra and drops it when it belongs to the conversation open in ChatContentActivity.
 * Otherwise it asks the server for the sender's name and avatar, keyed by the sender id and the
 * stored session id. UserInfoCallback receives the reply and passes the finished entry to the
 * fragment's handleMessage. With no network a toast is shown and the message is not passed on.
 */
package com.torletor.tyg.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.torletor.app.activity.ChatContentActivity;
import com.torletor.tyg.R;
import com.torletor.tyg.bean.ChatBean;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.RequestTask;
import com.torletor.tyg.prefs.PreferenceHelper;
import com.torletor.tyg.util2.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class NewMessageReceiver extends BroadcastReceiver {
    final ChatListFragment fragment;

    NewMessageReceiver(ChatListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // UserInfoCallback reads this extra again from the intent it holds, so a later broadcast
        // overwriting this field does not change which message that callback handles.
        fragment.latestMessage = (ChatBean) intent.getSerializableExtra("oneMsg");
        if (fragment.latestMessage.getUserId().equals(ChatContentActivity.openFriendId)) {
            // the open conversation's ChatMessageReceiver has stored it already
            return;
        }
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        list.add(new BasicNameValuePair("userId", fragment.latestMessage.getUserId()));
        RequestTask task = new RequestTask(fragment.getActivity(), "http://api.example:8080/demoapi.php?apiName=getUserNameAvatar&sID="
                + PreferenceHelper.getInstance(fragment.getActivity()).getString("sId", ""),
                new UserInfoCallback(this, intent), list);
        // The request is built first but only executed when a network is available.
        boolean isNetConnect = NetworkUtils.isNetworkAvailable(fragment.getActivity());
        if (isNetConnect) {
            task.execute(BaseObject.class);
        } else {
            Toast.makeText(fragment.getActivity(), R.string.error_net,
                    Toast.LENGTH_LONG).show();
        }
    }
}
