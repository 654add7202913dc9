/*
 * Shows the people who sent a greeting, stored per current user in ChatDao. On create it merges
 * any ChatBean list passed as "newMsgList" into the database, then reloads the whole list for the
 * user id read from preferences. Tapping a row stores that person through insertChat, opens
 * ChatContentActivity, deletes the greeting entry and finishes. Two broadcast receivers are
 * registered in onCreate and unregistered in onDestroy.
 */
package com.torletor.app.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;

import com.torletor.tyg.ActivityCollector;
import com.torletor.tyg.R;
import com.torletor.tyg.adapter.ChatAdapter;
import com.torletor.tyg.analytics.AnalyticsHelper;
import com.torletor.tyg.bean.ChatBean;
import com.torletor.tyg.bean.ChatContentBean;
import com.torletor.tyg.prefs.ChatDao;
import com.torletor.tyg.prefs.PreferenceHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SayHelloActivity extends Activity implements OnClickListener,OnItemClickListener {

    private ImageView backButton;
    private ListView friendListView;
    List<ChatBean> chatList = new ArrayList<ChatBean>();
    ChatAdapter adapter;
    ChatDao chatDao;
    String userId;
    /**
     * Static, so it outlives this activity instance. It is overwritten from the "intentBean" extra
     * on each create and passed on unchanged to ChatContentActivity.
     */
    public static ChatContentBean pendingChatBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_say_hello);
        ActivityCollector.getInstance().addActivity(this);
        userId = PreferenceHelper.getInstance(this).getString("userID", "");
        initViews();
        chatDao = ChatDao.getInstance(this);
        // chatDao must be assigned before initData, which uses it for every existence check,
        // insert, update and query.
        initData();
        
        IntentFilter ignoreIntentFilter = new IntentFilter();
        ignoreIntentFilter.addAction("IGNORE_NEW_MESSAGE");
        registerReceiver(ignoreMessageReceiver, ignoreIntentFilter);
        
        IntentFilter sayHelloFilter = new IntentFilter("ACTION_SAY_HELLO");
        registerReceiver(sayHelloReceiver, sayHelloFilter);
    }

    private void initViews() {
        friendListView = (ListView)findViewById(R.id.listview);
        backButton = (ImageView)findViewById(R.id.sayHelloBackImage);
        backButton.setOnClickListener(this);
        friendListView.setOnItemClickListener(this);
    }

    @SuppressWarnings("unchecked")
    private void initData() {
        Intent intent = getIntent();
        List<ChatBean> chatBeans = (List<ChatBean>)intent
                .getSerializableExtra("newMsgList");
        pendingChatBean = (ChatContentBean)intent.getSerializableExtra("intentBean");
        if (chatBeans != null) {
            for (Iterator<ChatBean> iterator = chatBeans.iterator(); iterator
                    .hasNext();) {
                ChatBean bean = iterator.next();
                // Keyed by the sender's id together with the current user id: a sender already
                // stored is updated, and a new one is inserted.
                if (!chatDao.existsHelloFriend(bean.getUserId(),userId)) {
                    chatDao.insertHelloFriend(bean);
                } else {
                    chatDao.updateHelloFriend(bean);
                }
            }
        }
        // The list shown comes from the database, not from the incoming extras, so entries saved
        // on earlier visits appear as well.
        chatList = chatDao.queryHelloFriends(userId);
        adapter = new ChatAdapter(this, chatList);
        friendListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.sayHelloBackImage:
            finish();
            break;
        default:
            break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The bean is taken from the adapter, while removeChatAt indexes chatList with the same
        // position, so the two must keep the same order.
        ChatBean bean = (ChatBean)adapter.getItem(position);
        // Stored through insertChat before the chat screen is opened with the sender's id, name
        // and icon.
        chatDao.insertChat(bean);
        Intent intent = new Intent(this,ChatContentActivity.class);
        intent.putExtra("friendId", bean.getUserId());
        intent.putExtra("friendName", bean.getName());
        intent.putExtra("friendIcon", bean.getImgUrl());
        intent.putExtra("intentBean", pendingChatBean);
        startActivity(intent);
        // Runs after startActivity but before finish, so the greeting entry is deleted from the
        // database even though this screen is closing.
        removeChatAt(position);
        finish();
    }
    
    @Override
    protected void onDestroy() {
        ActivityCollector.getInstance().removeActivity(this);
        if (ignoreMessageReceiver != null) {
            unregisterReceiver(ignoreMessageReceiver);
        }
        if (sayHelloReceiver != null) {
            unregisterReceiver(sayHelloReceiver);
        }
        super.onDestroy();
    }
    
    final void removeChatAt(int position) {
        ChatBean cb = chatList.get(position);
        // The in-memory row is removed and the adapter refreshed only when the database delete
        // reports success; otherwise the list and adapter stay as they were.
        boolean isDeleted = chatDao.deleteHelloFriends(cb.getUserId(),userId);
        if (isDeleted) {
            chatList.remove(position);
            adapter.setChats(chatList);
        }
    }
    
    /**
     * Field initializers run during construction, so both receivers are non-null by the time
     * onCreate registers them and onDestroy unregisters them.
     */
    private BroadcastReceiver ignoreMessageReceiver = new IgnoreMessageReceiver(this);
    
    private BroadcastReceiver sayHelloReceiver = new SayHelloMessageReceiver(this);
    
    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsHelper.onPause(this);
    }

}
