/*
 * Shows the comments of the news item given by the "nid" extra, one page at a time, with a grid
 * for picking comment font size and color. initView finds the views, wires list, click and scroll
 * listeners, reads the intent and preferences, then starts the first page request and builds the
 * option grid. Comment results arrive in CommentListCallback. The fields are left package-visible,
 * and loadComments is not private, so the listener classes can work with this state.
 */
package com.torletor.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.torletor.tyg.ActivityCollector;
import com.torletor.tyg.R;
import com.torletor.tyg.adapter.ColorAdapter;
import com.torletor.tyg.adapter.CommentAdapter;
import com.torletor.tyg.analytics.AnalyticsHelper;
import com.torletor.tyg.bean.CommentItemBean;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.RequestTask;
import com.torletor.tyg.prefs.PreferenceHelper;
import com.torletor.tyg.util2.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class CommentActivity extends Activity {

    private TextView titleView;
    String newsId;
    Button submitButton;
    GridView colorGrid;
    ColorAdapter colorAdapter;
    ImageView emojiButton;
    PreferenceHelper prefs;
    EditText commentInput;
    ListView commentList;
    CommentAdapter commentAdapter;
    LinearLayout loadingLayout;
    /**
     * Page number and page size sent with each loadComments request; with the defaults, comments
     * 1–20 are asked for.
     */
    int page = 1;
    int pageSize = 20;
    List<CommentItemBean> comments = new ArrayList<CommentItemBean>();
    String emptyText = "";
    long fontColor = 0;
    int fontSize = 18;
    /**
     * The two font sizes the grid offers: selectedFlags index 0 means fontSizeDefault (18) and
     * index 1 means fontSizeLarge (25).
     */
    private final int fontSizeLarge = 25;
    private final int fontSizeDefault = 18;
    int selectedPosition = -1;
    /**
     * One flag per grid cell: the two size cells come first, then colors from index 2, matching
     * ColorAdapter.colorValues.
     */
    boolean[] selectedFlags = new boolean[10];
    boolean loadBlocked = false;
    InputMethodManager inputManager;
    String replyUserId = "";
    String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_commentlist);
        initView();
        ActivityCollector.getInstance().addActivity(this);
    }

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

    private void initView() {
        colorGrid = (GridView) findViewById(R.id.grid_color);
        emojiButton = (ImageView) findViewById(R.id.btn_emoji);
        commentInput = (EditText) findViewById(R.id.txt_comment_input);
        submitButton = (Button) findViewById(R.id.btn_submit_commment);
        commentList = (ListView) findViewById(R.id.lst_comments);
        titleView = (TextView) findViewById(R.id.txt_title);
        commentAdapter = new CommentAdapter(this, comments);
        loadingLayout = (LinearLayout) findViewById(R.id.loading);
        commentList.setAdapter(commentAdapter);
        commentList.setOnScrollListener(new CommentScrollListener(this));
        commentList.setOnItemClickListener(new CommentReplyItemClickListener(this));
        submitButton.setOnClickListener(new CommentClickListener(this));
        titleView.setOnClickListener(new CommentClickListener(this));
        commentInput.setOnClickListener(new CommentClickListener(this));
        emojiButton.setOnClickListener(new CommentClickListener(this));
        // Read before loadComments, which sends newsId; -1 is the default when no
        // "comment_position" extra is given.
        newsId = getIntent().getStringExtra("nid");
        selectedPosition = getIntent().getIntExtra("comment_position", -1);
        // prefs must be set before loadComments, which reads "sId" from it, and before
        // initColorGrid.
        prefs = PreferenceHelper.getInstance(this);
        userId = prefs.getString("userID", "");
        inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        loadComments();
        initColorGrid();
    }

    private void loadFontSettings() {
        // Marks the saved size and color cells. With FONT_SIZE 25, flag 1 is set. A saved size
        // that is neither 18 nor 25 leaves both size flags false.
        fontSize = prefs.getInt("FONT_SIZE", fontSizeDefault);
        fontColor = prefs.getLong("FONT_COLOR", 0L);
        if (fontSize == fontSizeDefault) {
            selectedFlags[0] = true;
        } else if (fontSize == fontSizeLarge) {
            selectedFlags[1] = true;
        }
        // Starts at 2 because indices 0 and 1 are the size cells; only the first matching color
        // gets a flag.
        for (int i = 2; i < ColorAdapter.colorValues.length; i++) {
            if (fontColor == ColorAdapter.colorValues[i]) {
                selectedFlags[i] = true;
                break;
            }
        }
    }

    private void initColorGrid() {
        // Flags must be filled before the adapter is built, because the adapter receives the same
        // array.
        this.loadFontSettings();
        colorAdapter = new ColorAdapter(this, selectedFlags);
        colorGrid.setAdapter(colorAdapter);
        colorGrid.setOnItemClickListener(new FontOptionClickListener(this));
    }

    final void loadComments() {
        // The loading view is shown before the network check, so when offline it stays visible
        // next to the toast.
        loadingLayout.setVisibility(View.VISIBLE);
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("nid", newsId));
        params.add(new BasicNameValuePair("page", page + ""));
        params.add(new BasicNameValuePair("num", pageSize + ""));
        RequestTask rTask = new RequestTask(this, "http://api.sample.example:8080/demoapi.php?apiName=getCommentList&sID="
                + prefs.getString("sId", ""), new CommentListCallback(this), params);
        if (NetworkUtils.isNetworkAvailable(this)) {
            rTask.execute(BaseObject.class);
        } else {
            Toast.makeText(this, R.string.network_not_connected, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Only the back key sends this broadcast, before the default handling closes the
            // activity; leaving by other means sends nothing.
            sendBroadcast(new Intent("com.torletor.tyg.activity.TopicActivity.comment"));
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.getInstance().removeActivity(this);
    }
}
