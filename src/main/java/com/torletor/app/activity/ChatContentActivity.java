/*
 * Shows a one-to-one chat with the friend named in the launching intent and sends text and emoji
 * messages through the chat SDK. onCreate must call initData first, because it reads the intent
 * extras, finds every view and requests the user's name and avatar. Only then can initView build
 * the adapter, load stored history from ChatDao and set up the emoji pager. Older messages appear
 * in steps: scrolling to the top shows a header view and posts a delayed refresh. Incoming
 * messages are handled by a registered receiver, and the static openFriendId marks which
 * conversation is on screen while the activity lives.
 */
package com.torletor.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.torletor.tyg.ActivityCollector;
import com.torletor.tyg.R;
import com.torletor.tyg.TYGApplication;
import com.torletor.tyg.adapter.ChatContentAdapter;
import com.torletor.tyg.adapter.FaceGridAdapter;
import com.torletor.tyg.adapter.ViewPagerAdapter;
import com.torletor.tyg.analytics.AnalyticsHelper;
import com.torletor.tyg.bean.ChatBean;
import com.torletor.tyg.bean.ChatContentBean;
import com.torletor.tyg.config.ChatListFragment;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.RequestTask;
import com.torletor.tyg.net.ResponseCallback;
import com.torletor.tyg.prefs.ChatDao;
import com.torletor.tyg.prefs.PreferenceHelper;
import com.torletor.tyg.util.FaceResources;
import com.torletor.tyg.util2.DateUtils;
import com.torletor.tyg.util2.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatContentActivity extends Activity implements View.OnClickListener, AbsListView.OnScrollListener,
        ResponseCallback {

    private ImageView backButton;
    EditText inputEdit;
    private Button sendButton;
    private ListView chatListView;
    ChatMessageReceiver messageReceiver;
    private TextView titleView;
    private ChatDao chatDao;
    private PreferenceHelper prefs;
    ChatContentAdapter chatAdapter;
    /**
     * Holds the 2000 ms delayed refresh that onScroll posts when the list reaches its top.
     */
    Handler refreshHandler = new ChatContentHandler(this);
    // 输入法管理
    InputMethodManager inputMethodManager;
    Editable editable;
    /**
     * Serializable "intentBean" extra; its list holds messages that refreshMessages writes to the
     * database before querying history.
     */
    private ChatContentBean intentBean;
    private Button emojiToggleButton;
    private RelativeLayout emojiPanel;
    private InputMethodManager inputManager;
    View footView;
    private LinearLayout dotLayout;
    private ViewPager emojiPager;
    private ImageView deleteButton;

    /**
     * The slice of allMessages the adapter shows; after loadMessages it is a subList view over
     * allMessages, not a separate list.
     */
    List<ChatContentBean> messages;
    /**
     * Every stored message for this friend and user, oldest first as loadMessages assumes, since
     * it takes its slice from the end.
     */
    private List<ChatContentBean> allMessages;
    private String currentUserId = "";
    String friendId = "";
    private String userName = "";
    String friendIcon = "";
    String friendName = "";
    private String userAvatar = "";
    /**
     * Tracks the scroll state, so onScroll only acts while the user is actually scrolling and not
     * during programmatic position changes.
     */
    private boolean scrollIdle = true;
    /**
     * Becomes true once loadMessages has returned the whole history; onScroll then stops trying to
     * load more.
     */
    private boolean allLoaded = false;
    String userId;
    /**
     * Allows only one delayed refresh per arrival at the top; it is reset only after the user
     * scrolls away from position 0.
     */
    private boolean canLoadMore = true;
    /** The friend whose conversation is open; ChatMessageReceiver stores that friend's messages. */
    public static String openFriendId;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks the chat SDK's app setup as done before any SDK call below, so new-message
        // broadcasts can be delivered.
        EMChat.getInstance().setAppInited();
        setContentView(R.layout.fragment_chatcontent);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        chatDao = ChatDao.getInstance(getApplicationContext());
        prefs = PreferenceHelper.getInstance(getApplicationContext());
        // Must be read before initView, because refreshMessages queries history by friendId and
        // this userId.
        userId = prefs.getString("userID", "");
        initData();
        initView();
        messageReceiver = new ChatMessageReceiver(this);
        IntentFilter intentFilter = new IntentFilter(EMChatManager.getInstance().getNewMessageBroadcastAction());
        // Gives this receiver a place in the ordering of the ordered new-message broadcast,
        // relative to other receivers of the same action.
        intentFilter.setPriority(3);
        registerReceiver(messageReceiver, intentFilter);
        EMConversation conversation = EMChatManager.getInstance().getConversation(friendId);
        // 设置该会话的未读记录数为零
        conversation.resetUnsetMsgCount();
        // Cleared again in onDestroy, so it is non-null only while this screen exists.
        openFriendId = friendId;
        MainActivity.active = true;
        ActivityCollector.getInstance().addActivity(this);
    }

    private void initView() {

        // friendName and all views were set in initData, which must therefore run first.
        titleView.setText(friendName);
        backButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        messages = new ArrayList<ChatContentBean>();
        TYGApplication application = (TYGApplication) getApplication();
        footView = getLayoutInflater().inflate(R.layout.footview, null);
        chatAdapter = new ChatContentAdapter(this, messages, application.getImageLoader());
        // footView is added as a header, above the oldest message, and hidden until onScroll
        // reaches the top; loadMessages removes it once everything is shown.
        chatListView.addHeaderView(footView);
        footView.setVisibility(View.GONE);
        chatListView.setAdapter(chatAdapter);
        // Replaces messages with the last five stored messages through loadMessages.
        refreshMessages(messages, intentBean);
        // Selecting past the last row scrolls the list to the newest message.
        chatListView.setSelection(chatAdapter.getCount());
        chatListView.setOnScrollListener(this);
        emojiToggleButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        inputEdit.setOnClickListener(this);
        initEmojiPager();
    }

    private void initEmojiPager() {
        ArrayList<View> pagerViews = new ArrayList<View>();
        // One grid page per icon group; three pages give three indicator dots below.
        pagerViews.add(createEmojiPage(FaceResources.faceIconsGroupOne));
        pagerViews.add(createEmojiPage(FaceResources.faceIconsGroupTwo));
        pagerViews.add(createEmojiPage(FaceResources.faceIconsGroupThree));
        ImageView[] scrollIcons = new ImageView[pagerViews.size()];
        for (int i = 0; i < scrollIcons.length; i++) {
            scrollIcons[i] = new ImageView(this);
            scrollIcons[i].setPadding(0, 0, 15, 0);
            // The first dot gets the highlighted image because the pager opens on page 0; the
            // listener gets the array so it can update the dots on page changes.
            if (i == 0) {
                scrollIcons[i].setImageResource(R.drawable.menu_x);
            } else {
                scrollIcons[i].setImageResource(R.drawable.menu_p);
            }
            dotLayout.addView(scrollIcons[i]);
        }
        ViewPagerAdapter pageAdapter = new ViewPagerAdapter(pagerViews);
        emojiPager.setAdapter(pageAdapter);
        emojiPager.setOnPageChangeListener(new ChatPageChangeListener(this, scrollIcons));
    }

    private View createEmojiPage(Integer[] faceIcons) {
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.facegridview, null);
        GridView gridView = (GridView) view.findViewById(R.id.gridview);
        FaceGridAdapter faceAdapter = new FaceGridAdapter(this, faceIcons);
        gridView.setAdapter(faceAdapter);
        // The click listener receives the same icon array as the adapter, so a grid position maps
        // to the same icon in both.
        gridView.setOnItemClickListener(new ChatEmojiItemClickListener(this, faceIcons));
        return view;
    }

    @SuppressWarnings("unchecked")
    private void refreshMessages(List<ChatContentBean> allMessages, ChatContentBean intentBean) {
        // Pending messages carried by the intent are stored before the query below, so they appear
        // in allMessages.
        if (intentBean != null) {
            if (intentBean.getList() != null) {
                List<ChatContentBean> pendingList = intentBean.getList();
                for (ChatContentBean chatContentBean : pendingList) {
                    chatDao.insertChatContent(chatContentBean);
                }
            }
        }
        this.allMessages = chatDao.queryChatContents(friendId, userId);
        // Clears the static pending lists held by ChatListFragment and SayHelloActivity, so they
        // are not inserted again on the next open.
        if (ChatListFragment.chatContentBean != null) {
            ChatListFragment.chatContentBean.getList().clear();
        }
        if (SayHelloActivity.pendingChatBean != null) {
            SayHelloActivity.pendingChatBean.getList().clear();
        }
        int refreshCount = 5;
        loadMessages(refreshCount);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    	// Acts only while scrolling and before full history is shown; firstVisible 0 means the
    	// header row is on screen.
    	if (!allLoaded && !scrollIdle) {
    		if (chatListView.getFirstVisiblePosition() == 0) {
    			footView.setVisibility(View.VISIBLE);
    			if (canLoadMore) {
    				refreshHandler.postDelayed(new ChatContentDelayedRefresh(this), 2000);
    				canLoadMore = false;
    			}
    		} else {
    			footView.setVisibility(View.GONE);
    			canLoadMore = true;
    		}
    	}
    }
    
    /**
     * Shows the last loadNum stored messages. With 12 stored and loadNum 5, subList(7, 12) gives
     * the newest five. With loadNum 15, the whole list is used, allLoaded becomes true and the
     * header is removed, so onScroll stops acting.
     */
    void loadMessages(int loadNum) {
    	int len = allMessages.size();
    	if (len - loadNum >= 0) {
    		messages = allMessages.subList(len - loadNum, len);
    	} else {
    		messages = allMessages.subList(0, len);
    		allLoaded = true;
    		chatListView.removeHeaderView(footView);
		}
    	chatAdapter.setContents(messages);
	}

    private void initData() {
        // Placeholder until refreshMessages replaces it with the database query.
        allMessages = new ArrayList<ChatContentBean>();
        currentUserId = prefs.getString("userID", "");
        String sID = PreferenceHelper.getInstance(this).getString("sId", "");
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("userId", currentUserId));
        // Asks for the current user's name and avatar; parseResponse fills userAvatar and
        // userName, and onSuccess hands both avatars to the adapter.
        RequestTask getUserInfo = new RequestTask(this,
                "http://api.sample.example:8080/demoapi.php?apiName=getUserNameAvatar&sID=" + sID, this, params);
        if (NetworkUtils.isNetworkAvailable(this)) {
            getUserInfo.execute(BaseObject.class);
        } else {
            Toast.makeText(this, R.string.network_not_connected, Toast.LENGTH_LONG).show();
        }
        Intent intent = getIntent();
        if (intent != null) {
            friendId = intent.getStringExtra("friendId");
            friendName = intent.getStringExtra("friendName");
            friendIcon = intent.getStringExtra("friendIcon");
            intentBean = (ChatContentBean) intent.getSerializableExtra("intentBean");
            // View lookups live here rather than in initView, so they exist before initView uses
            // them.
            inputEdit = (EditText) findViewById(R.id.input_et);
            sendButton = (Button) findViewById(R.id.send_btn);
            backButton = (ImageView) findViewById(R.id.back);
            chatListView = (ListView) findViewById(R.id.chat_list);
            titleView = (TextView) findViewById(R.id.sender);
            emojiToggleButton = (Button) findViewById(R.id.face_btn);
            emojiPanel = (RelativeLayout) findViewById(R.id.bottom_rl);
            inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            dotLayout = (LinearLayout) findViewById(R.id.dot_layout);
            emojiPager = (ViewPager) findViewById(R.id.face_viewpager);
            deleteButton = (ImageView) findViewById(R.id.img_backspace);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            scrollIdle = true;
        } else {
            scrollIdle = false;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.send_btn:
                emojiPanel.setVisibility(View.GONE);
                // Closes the emoji panel and keyboard before sending, so the new message is
                // visible at the bottom of the list.
                inputManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                sendInput();
                break;
            case R.id.input_et:
                emojiPanel.setVisibility(View.GONE);
                break;
            case R.id.face_btn:
                inputManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // The keyboard is hidden first, so the emoji panel and keyboard are never shown
                // together.
                if (emojiPanel.getVisibility() == View.GONE) {
                    emojiPanel.setVisibility(View.VISIBLE);
                } else {
                    emojiPanel.setVisibility(View.GONE);
                }
                break;
            case R.id.img_backspace:
                // Deletes the character before the cursor, or the whole emoji token if the text
                // just before the cursor ends in ']' and the last '[' starts "[emoji". Example: in
                // "ab[emoji1]" with the cursor at 10, start is 2 and end is 9, and the prefix
                // "[emoji" matches, so 2..10 is deleted. In "ab]" only the ']' is removed.
                int selectionStart = inputEdit.getSelectionStart();
                // A cursor at 0 has nothing before it, so the tap does nothing.
                if (selectionStart > 0) {
                    String text = inputEdit.getText().toString();
                    if (!TextUtils.isEmpty(text)) {
                        String textBeforeCursor = text.substring(0, selectionStart);
                        int start = textBeforeCursor.lastIndexOf("[");
                        int end = textBeforeCursor.lastIndexOf("]");
                        if (start != -1 && end == selectionStart - 1) {
                            String textEmoji = textBeforeCursor.subSequence(start, selectionStart).toString();
                            // Math.min keeps subSequence in range when the bracketed text is
                            // shorter than six characters, as in "[a]".
                            int len = Math.min(6, textEmoji.length());
                            textEmoji = textEmoji.subSequence(0, len).toString();
                            if ("[emoji".equals(textEmoji)) {
                                inputEdit.getEditableText().delete(start, selectionStart);
                            } else {
                                inputEdit.getEditableText().delete(textBeforeCursor.length() - 1, selectionStart);
                            }
                        } else {
                            inputEdit.getEditableText().delete(textBeforeCursor.length() - 1, selectionStart);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handle click event on send button.
     */
    private void sendInput() {
        editable = inputEdit.getText();
        // Empty input only shows a toast; nothing is sent or stored.
        if (TextUtils.isEmpty(editable)) {
            Toast.makeText(getApplicationContext(), "内容不能为空！", Toast.LENGTH_SHORT).show();
        } else {
            inputEdit.setText("");
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            sendEmMessage(editable.toString());
            editable = null;
        }
    }

    @Override
    public void onSuccess(BaseObject baseObject) {
        chatAdapter.setAvatarUrls(userAvatar, friendIcon);
    }

    @Override
    public void onFailure(String result) {
    }

    /**
     * Reads the current user's name and avatar from the response.
     */
    @Override
    public BaseObject parseResponse(String response) {
        try {
            JSONObject userInfo = new JSONObject(response);
            // If either key is missing, the JSONException leaves that field and any later one at
            // their earlier values ("" at first), and a BaseObject is still returned.
            userAvatar = userInfo.getString("avatar");
            userName = userInfo.getString("name");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new BaseObject();
    }

    private void sendEmMessage(String content) {
        EMConversation conversation = EMChatManager.getInstance().getConversation(friendId);
        // The message is added to the local conversation before sending, and the send result goes
        // to SendMessageCallback.
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        TextMessageBody textMessageBody = new TextMessageBody(content);
        message.addBody(textMessageBody);
        message.setReceipt(friendId);
        conversation.addMessage(message);
        EMChatManager.getInstance().sendMessage(message, new SendMessageCallback(this));
        // Builds a row for the chat history and a ChatBean that serves as this friend's
        // conversation summary, both handed to saveAndAppendMessage.
        ChatContentBean chatMessageBean = new ChatContentBean(userName, DateUtils.getCurrentDateTime(), friendId,
                content, "1", userAvatar, userId);
        ChatBean chatBean = new ChatBean(friendId, friendIcon, friendName, content, DateUtils.getCurrentDateTime(),
                userId);

        saveAndAppendMessage(chatMessageBean, chatBean);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(messageReceiver);
        openFriendId = null;
        ActivityCollector.getInstance().removeActivity(this);
    }

    void saveAndAppendMessage(ChatContentBean item, ChatBean chatBean) {
        // The conversation summary is written only if the message row was inserted. It is updated
        // when a summary for this friend and user already exists, otherwise inserted. The item is
        // shown in the list even if the insert failed.
        if (chatDao.insertChatContent(item)) {
            if (chatDao.existsChat(friendId, userId)) {
                chatDao.updateChat(chatBean);
            } else {
                chatDao.insertChat(chatBean);
            }
        }
        // Because messages is a subList view of allMessages, this add also goes into allMessages
        // through the List contract.
        messages.add(item);
        chatAdapter.notifyDataSetChanged();
        chatListView.setSelection(chatAdapter.getCount());
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.onResume(this);
        // Set true on resume and false on pause, so it reflects whether this screen is in the
        // foreground.
        MainActivity.active = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsHelper.onPause(this);
        MainActivity.active = false;
    }
}
