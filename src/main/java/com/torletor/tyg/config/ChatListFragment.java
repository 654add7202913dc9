/*
 * Shows the current user's conversation list from ChatDao, plus a badge for messages from senders
 * who have no stored conversation. onCreateView wires the views, registers a NewMessageReceiver
 * for "receive_msg_action" and binds the adapter, and onResume reloads the list through
 * refreshChatList. An incoming message goes through NewMessageReceiver, then UserInfoCallback,
 * then handleMessage, which either updates an existing chat and reloads, or queues the message in
 * newMessages and shows the badge. The say-hello button hands the queued messages and the static
 * chatContentBean to SayHelloActivity. The receiver registered in onCreateView is unregistered in
 * onDestroy.
 */
package com.torletor.tyg.config;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.torletor.tyg.R;
import com.torletor.app.activity.ChatContentActivity;
import com.torletor.app.activity.SayHelloActivity;
import com.torletor.tyg.adapter.ChatListAdapter;
import com.torletor.tyg.analytics.AnalyticsHelper;
import com.torletor.tyg.bean.ChatBean;
import com.torletor.tyg.bean.ChatContentBean;
import com.torletor.tyg.prefs.ChatDao;
import com.torletor.tyg.prefs.PreferenceHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 聊天UI
 * 
 */
public class ChatListFragment extends Fragment implements OnClickListener,
		OnItemClickListener, OnItemLongClickListener {

	/**
	 * Shared by every instance: onCreateView resets its list, UserInfoCallback appends to it, and
	 * it travels as the "intentBean" extra to both chat screens.
	 */
	public static ChatContentBean chatContentBean = new ChatContentBean();
	private List<ChatBean> chatList = new ArrayList<ChatBean>();
	ChatDao chatDao;
	private ListView listView;
	private TextView emptyView;
	private ImageView sayHelloButton;
	ChatListAdapter adapter;
	String userId;
	PreferenceHelper prefs;

    @SuppressLint("HandlerLeak")
	Handler handler = new ChatListHandler(this);

	/**
	 * Messages from senders without a stored chat, gathered while the badge is shown; copied into
	 * the say-hello intent and then cleared.
	 */
	private  List<ChatBean> newMessages = new ArrayList<ChatBean>();
	private ImageView badgeView;
	ChatBean latestMessage;
	/**
	 * True from a say-hello click until the next refreshChatList; while true, handleMessage
	 * neither queues messages nor shows the badge.
	 */
	private boolean sayHelloPending = false;
	BroadcastReceiver receiver = new NewMessageReceiver(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_chat, container, false);
		listView = (ListView) v.findViewById(R.id.list);
		emptyView = (TextView) v.findViewById(R.id.mEmptyListTv);
		sayHelloButton = (ImageView) v.findViewById(R.id.say_hello);
		badgeView = (ImageView) v.findViewById(R.id.red_point);
		sayHelloButton.setOnClickListener(this);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
		IntentFilter intentFilter = new IntentFilter();
		// Priority only matters for ordered broadcasts, where it ranks this receiver against
		// others for the same action.
		intentFilter.setPriority(10);
		intentFilter.addAction("receive_msg_action");
		getActivity().registerReceiver(receiver, intentFilter);

		EMChat.getInstance().setAppInited();

		chatDao = ChatDao.getInstance(getActivity());
		prefs = PreferenceHelper.getInstance(getActivity());
		// The empty default makes every ChatDao query below run with an empty user id when nothing
		// is stored.
		userId = prefs.getString("userID", "");
		
		adapter = new ChatListAdapter(getActivity(), chatList);
		listView.setAdapter(adapter);
		chatContentBean.setList(new ArrayList<ChatContentBean>());
		return v;
	}

	@Override
	public void onPause() {
		super.onPause();
		AnalyticsHelper.onPageEnd(getActivity().getClass() + "");
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshChatList();
		AnalyticsHelper.onPageStart(getActivity().getClass() + "");
	}

	/**
	 * Reloads chats from ChatDao, swaps them into the adapter and shows the empty text for a null
	 * or empty result; runs on every resume, which also re-enables badge queuing.
	 */
	final void refreshChatList() {
		chatList = chatDao.queryChats(userId);
		adapter.setChats(chatList);
		if (chatList != null) {
			if (chatList.size() == 0) {
				emptyView.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
			} else {
				listView.setVisibility(View.VISIBLE);
				emptyView.setVisibility(View.GONE);
			}
		} else {
			emptyView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}
		sayHelloPending = false;
	}

	final void handleMessage(ChatBean latestMessage) {
		if (latestMessage != null) {
			// A chat is looked up by the pair (sender id, current user id); with no match the
			// sender counts as a new contact.
			if (!chatDao.existsChat(latestMessage.getUserId(), userId)) {
				// 如果没有关联列表，显示打招呼红点
				Intent intent = new Intent("ACTION_SAY_HELLO");
				intent.putExtra("newMsg", latestMessage);
				getActivity().sendBroadcast(intent);
				if (!sayHelloPending) {
					if (prefs.getBoolean("user_syshello", true)) {
						newMessages.add(latestMessage);
						badgeView.setVisibility(View.VISIBLE);
					}
				}
			} else {
				// For a known sender the stored chat is updated and the whole list re-queried, so
				// the adapter and chatList stay the same list.
				chatDao.updateChat(latestMessage);
				chatList = chatDao.queryChats(userId);
				adapter.setChats(chatList);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.say_hello:
			sayHelloPending = true;
			Intent intent = new Intent(getActivity(), SayHelloActivity.class);
			if (prefs.getBoolean("user_syshello", true)) {
				// A separate copy goes into the intent, because newMessages is cleared right after
				// startActivity.
				intent.putExtra("newMsgList", new ArrayList<ChatBean>(newMessages));
			}
			intent.putExtra("intentBean", chatContentBean);
			startActivity(intent);
			newMessages.clear();
			badgeView.setVisibility(View.GONE);
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ChatBean normalChat = (ChatBean) parent.getItemAtPosition(position);
		EMConversation conversation = EMChatManager.getInstance()
				.getConversation(normalChat.getUserId());
		// The unread count is reset before opening the conversation, so the list shows it as read
		// when the fragment resumes.
		conversation.resetUnsetMsgCount();
		Intent intent = new Intent(getActivity(), ChatContentActivity.class);
		intent.putExtra("friendName", normalChat.getName());
		intent.putExtra("friendId", normalChat.getUserId());
		intent.putExtra("friendIcon", normalChat.getImgUrl());
		intent.putExtra("intentBean", chatContentBean);
		startActivity(intent);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Reads from chatList rather than the adapter; this holds only while chatList is the list
		// last given to adapter.setChats. Returning true consumes the press, so onItemClick does
		// not also fire.
		final ChatBean bean = chatList.get(position);
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage("确定要删除这个对话吗?");
		builder.setPositiveButton("确定", new DeleteConfirmListener(this, bean, position));
		builder.setNegativeButton("取消", new CancelDeleteListener(this));
		builder.create().show();

		return true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().unregisterReceiver(receiver);
	}
}
