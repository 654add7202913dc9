/*
 * Binds group posts to list rows and coordinates which row's danmaku view is active. For each row
 * that checkedStates marks as expanded, getView starts loading comments for the row at
 * selectedPosition through startDanmaku. startDanmaku records the view in danmakuMap under its
 * news id, and DanmakuCommentCallback and DanmakuStartCallback check that map before touching the
 * view; the start callback is what sets currentDanmaku. Expanded rows that are not selected are
 * removed from the map. Callers drive later changes through setSelectedPosition, updatePlayback,
 * addComment, setAllChecked and forceRefresh. Several of these clear currentDanmaku and call
 * notifyDataSetChanged, so the next bind starts the selected row again.
 */
package com.torletor.tyg.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.torletor.tyg.R;
import com.torletor.tyg.bean.GroupPostsBean;
import com.torletor.tyg.danmaku.CommentLoader;
import com.torletor.tyg.util.AppConstants;
import com.torletor.tyg.prefs.ChatDao;
import com.torletor.tyg.prefs.PreferenceHelper;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.RequestTask;
import com.torletor.tyg.util2.EmojiUtils;
import com.torletor.tyg.util2.ImageUtils;
import com.torletor.tyg.util2.LogUtils;
import com.torletor.tyg.util2.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import master.flame.danmaku.a.m;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class GroupPostsAdapter extends BaseAdapter {
    ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Shared by the post picture and the avatar: memory and disk caching, RGB_565 bitmaps, and the
     * same background drawable while loading, for an empty URI and on failure.
     */
    private DisplayImageOptions options;
    Context context;
    /**
     * One expanded flag per post position. This is the caller's list itself, and the adapter
     * writes into it. getView reads it by position, so it must hold at least as many entries as
     * posts.
     */
    List<Boolean> checkedStates;
    ArrayList<GroupPostsBean> posts;
    private LayoutInflater inflater;
    /**
     * Row whose danmaku may be started; it begins at 0, and reset() returns it to 0.
     */
    int selectedPosition;
    /**
     * Stays -1 until startDanmaku runs and again after reset(); updatePlayback does nothing while
     * it is -1.
     */
    private int playingPosition = -1;
    /**
     * Maps a news id to the danmaku view last started for it. Both danmaku callbacks ignore any
     * view that is no longer a value in this map.
     */
    HashMap<String, m> danmakuMap;
    /**
     * Only setPermissions assigns it, and only ever to true.
     */
    private boolean showActions = false;
    /**
     * View last set by DanmakuStartCallback. getView does not restart a row whose view is already
     * current, so clearing this field allows a restart.
     */
    m currentDanmaku;
    /**
     * Set by evictComment, so that the next pause in updatePlayback resets and rebinds the current
     * view instead of calling g().
     */
    boolean danmakuChanged = false;
    /**
     * One-shot flag set by forceRefresh and consumed by the next getView.
     */
    boolean refreshPending = false;
    ChatDao chatDao;
    PreferenceHelper prefs;
    String type, status;

    /**
     * Read once at construction, with an empty string as the default when no user id is stored.
     */
    String currentUserId;

    public GroupPostsAdapter(Context context, ArrayList<GroupPostsBean> posts,
                             List<Boolean> checkedStates) {
        super();
        this.context = context;
        this.posts = posts;
        inflater = LayoutInflater.from(this.context);
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisc(true)
                .displayer(new SimpleBitmapDisplayer())
                .imageScaleType(ImageScaleType.NONE)
                .showStubImage(R.drawable.qz_item_bg)
                .showImageForEmptyUri(R.drawable.qz_item_bg).showImageOnFail(R.drawable.qz_item_bg)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        // Initialises the shared ImageLoader only if no earlier caller has, because displayImage
        // requires a configured loader.
        if (!imageLoader.isInited())
            ImageUtils.initImageLoader(this.context);
        chatDao = ChatDao.getInstance(context);
        prefs = PreferenceHelper.getInstance(this.context);
        currentUserId = PreferenceHelper.getInstance(context).getString("userID", "");
        master.flame.danmaku.b.b.a.b_2.a.a(2, 3.0F);
        this.checkedStates = checkedStates;
        danmakuMap = new HashMap<String, m>();
    }

    /**
     * 设置当前用户的权限
     */
    public void setPermissions(String type, String status) {
        this.type = type;
        this.status = status;
        // Either of these two type/status checks turns on the delete button for every row; a later
        // call with other values does not turn it off.
        if (AppConstants.isTypeOneStatusThreeToEight(type, status)
                || AppConstants.isTypeOneStatusNine(type, status)) {
            showActions = true;
        }
    }

    /**
     * Sent as gid by joinGroup and by the delete request in PostClickListener; it is null until
     * setGroupId is called.
     */
    String groupId;

    public void setGroupId(String gid) {
        this.groupId = gid;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return posts == null ? 0 : posts.size();
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions give null instead of throwing.
        return position < 0 || position >= posts.size() ? null : posts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PostHolder holder = null;
        // Views are looked up only when a row is first inflated; a recycled row reuses the
        // PostHolder kept in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.group_posts_item, null);
            holder = new PostHolder(this);
            holder.nameView = (TextView) convertView.findViewById(R.id.nameTextView);
            holder.relayCountView = (TextView) convertView.findViewById(R.id.groupNewsRelayActionText);
            holder.supportBox = (CheckBox) convertView.findViewById(R.id.expressActionToggleButton);
            holder.chatButton = (ImageView) convertView.findViewById(R.id.concernActionButton);
            holder.picture = (ImageView) convertView.findViewById(R.id.image2);
            holder.commentLayout = (LinearLayout) convertView.findViewById(R.id.groupNewsCommentActionLayout);
            holder.shareLayout = (LinearLayout) convertView.findViewById(R.id.groupNewsRelayActionLayout);
            holder.avatar = (ImageView) convertView.findViewById(R.id.avatarImageView);
            holder.ratingBar = (RatingBar) convertView.findViewById(R.id.ratingBar1);
            holder.contentView = (TextView) convertView.findViewById(R.id.contentTextView);
            holder.commentCountView = (TextView) convertView.findViewById(R.id.groupNewsCommentActionText);
            holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.rootLayout);
            holder.deleteButton = (ImageView) convertView.findViewById(R.id.deleteActionButton);
            holder.supportCountView = (TextView) convertView.findViewById(R.id.clickTextView);
            holder.danmakuContainer = (FrameLayout) convertView.findViewById(R.id.mask);
            holder.expandBox = (CheckBox) convertView.findViewById(R.id.play);
            holder.danmakuView = (m) convertView.findViewById(R.id.danmakuview);
            // Makes the danmaku container a square with AppConstants.maxImageSize on each side.
            holder.danmakuContainer.setLayoutParams(new LinearLayout.LayoutParams(AppConstants.maxImageSize,
                    AppConstants.maxImageSize));
            convertView.setTag(holder);
        } else {
            holder = (PostHolder) convertView.getTag();
        }
        GroupPostsBean post = posts.get(position);
        if (showActions) {
            holder.deleteButton.setVisibility(View.VISIBLE);
        }

        String nickName = post.getUser_name(), content = post.getNews_content(),
                supports = post.getSupport_number(),
                comments = post.getComment_number(),
                relays = post.getRelay_number(),
                photoURL = post.getUser_avatar(),
                postURL = post.getNews_picture();
        // The chat button is hidden and disabled on the user's own posts. Both branches set both
        // properties because a recycled row may carry the other state.
        if (currentUserId.equals(post.getUser_id())) {
            holder.chatButton.setVisibility(View.INVISIBLE);
            holder.chatButton.setEnabled(false);
        } else {
            holder.chatButton.setVisibility(View.VISIBLE);
            holder.chatButton.setEnabled(true);
        }
        holder.contentView.setText(EmojiUtils.replaceEmojiCodes(context,
                content));
        holder.nameView.setText(nickName);
        holder.supportBox.setText(supports);

        // A non-empty support id marks the post as already supported by this user; SupportCallback
        // sets it after a successful support request.
        if (!TextUtils.isEmpty(post.getSupport_id())) {
            holder.supportBox.setTextColor(context.getResources()
                    .getColor(R.color.green));
            holder.supportBox
                    .setCompoundDrawablesWithIntrinsicBounds(
                            context.getResources().getDrawable(
                                    R.drawable.support_on), null, null,
                            null);
        } else {
            holder.supportBox
                    .setTextColor(context.getResources().getColor(
                            R.color.group_support));
            holder.supportBox
                    .setCompoundDrawablesWithIntrinsicBounds(
                            context.getResources().getDrawable(
                                    R.drawable.support_off), null, null,
                            null);
        }
        holder.commentCountView.setText(comments);
        holder.relayCountView.setText(relays);

        // A null or empty URL shows the background drawable configured in options.
        imageLoader.displayImage(postURL, holder.picture, options);
        imageLoader.displayImage(photoURL, holder.avatar, options);

        // Listeners are rebuilt on every bind because a recycled row now stands for a different
        // position and post.
        holder.supportBox.setOnCheckedChangeListener(new SupportCheckedListener(this,
                holder, post, position));

        holder.chatButton.setOnClickListener(new PostClickListener(this, position));
        holder.shareLayout.setOnClickListener(new PostClickListener(this, position));
        holder.commentLayout.setOnClickListener(new PostClickListener(this, position));
        holder.deleteButton.setOnClickListener(new PostClickListener(this, position));
        holder.avatar.setOnClickListener(new PostClickListener(this, position));

        holder.expandBox.setOnClickListener(new ExpandClickListener(this, position, holder));
        // Restores the box from the flag list, since a recycled box may still show another row's
        // state.
        holder.expandBox.setChecked(checkedStates.get(position));
        // Only the selected row plays its danmaku; other expanded rows are stopped
        if (checkedStates.get(position)) {
            holder.danmakuView.setVisibility(View.VISIBLE);
            // The first two branches do the same thing: the selected row is started unless its
            // view is already currentDanmaku, whatever playingPosition holds.
            if (selectedPosition == position
                    && playingPosition != selectedPosition) {
                if (currentDanmaku != holder.danmakuView) {
                    startDanmaku(holder.danmakuView, post.getNews_id());
                }
            } else if (selectedPosition == position
                    && playingPosition == selectedPosition) {
                if (currentDanmaku != holder.danmakuView) {
                    startDanmaku(holder.danmakuView, post.getNews_id());
                }
            } else if (selectedPosition != position) {
                // An expanded row that is not selected is dropped from danmakuMap, so a comment
                // load still running for it is discarded by DanmakuCommentCallback; its view then
                // gets e() and i().
                danmakuMap.remove(post.getNews_id());
                holder.danmakuView.e();
                holder.danmakuView.i();
            }
        } else {
            // Collapsed rows get i() and are hidden, whether or not they are selected.
            holder.danmakuView.i();
            holder.danmakuView.setVisibility(View.INVISIBLE);
        }
        // Because the flag is cleared on the first bind after forceRefresh, only that one row's
        // view gets h().
        if (refreshPending) {
            refreshPending = false;
            holder.danmakuView.h();
        }
        return convertView;
    }

    /**
     * 支持
     */

    final void supportPost(PostHolder holder, GroupPostsBean model, int position) {
        // A user for whom isNotTypeTwoPair fails is joined to the group first; the support
        // handling below runs either way.
        if (!AppConstants.isNotTypeTwoPair(type, status))
            joinGroup();

        // An existing support id means the user has already supported this post, so only a toast
        // is shown and no request is sent.
        if (!TextUtils.isEmpty(model.getSupport_id())) {
            Toast.makeText(context, "\u60a8\u5df2\u7ecf\u8d5e\u8fc7\u4e86", Toast.LENGTH_SHORT)
                    .show();
        } else {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("nid", model.getNews_id()));
            RequestTask rt = new RequestTask(
                    context,
                    "http://api.sample.example:8080/demoapi.php?"
                            + "apiName=clickSupport&sID="
                            + PreferenceHelper.getInstance(context).getString(
                            "sId", ""),
                    new SupportCallback(this, holder.supportBox, position,
                            holder.supportCountView), params,
                    "GROUP_NEWS_THANK-error");
            // The request is built in every case but runs only when a network connection is
            // available.
            if (NetworkUtils.isNetworkAvailable(context)) {
                rt.execute(BaseObject.class);
            } else {
                Toast.makeText(context, R.string.network_error, Toast.LENGTH_LONG)
                        .show();
            }
        }
    }

    /**
     * Danmaku开始弹幕
     */
    private void startDanmaku(m danmakuView,
                              String newsId) {
        if (danmakuView == null)
            return;
        LogUtils.info("dev", "dev updatePlay danmuview="
                + danmakuView + "," + newsId);
        // Marks that a row has been started, which enables updatePlayback.
        playingPosition = selectedPosition;
        // The view is registered before the load starts, so the callbacks find it whenever the
        // result arrives.
        danmakuMap.put(newsId, danmakuView);
        CommentLoader.loadComments(
                new DanmakuCommentCallback(this, danmakuView), this.context,
                newsId);
    }

    /**
     * 更新当前选中的弹幕
     */
    public void setSelectedPosition(int pos) {
        // Selecting the same row again does nothing. A change rebinds the visible rows, so getView
        // starts the new selected row and drops the old one from danmakuMap.
        if (pos != selectedPosition) {
            selectedPosition = pos;
            notifyDataSetChanged();
        }
    }

    /**
     * Neither refreshes the list nor resizes checkedStates. Callers must keep checkedStates at
     * least as long as the new list and then call notifyDataSetChanged.
     */
    public void setPosts(ArrayList<GroupPostsBean> posts) {
        this.posts = posts;
    }

    /**
     * 更新单条的帖子
     * @param position 在集合中的位置
     * @param post    帖子信息
     */
    public void updatePost(int position, GroupPostsBean post) {
        // Out-of-range positions are ignored.
        if (position >= 0 && position < posts.size()) {
            posts.set(position, post);
            notifyDataSetChanged();
        }
    }

    public void setAllChecked(boolean checked) {
        for (int i = 0; i < checkedStates.size(); i++) {
            checkedStates.set(i, checked);
        }
        // Clearing currentDanmaku lets the next bind of the selected row start it again, since
        // getView starts only a view that is not current.
        currentDanmaku = null;
        notifyDataSetChanged();
    }

    public void evictComment(String key, String news_id, long time, int danmaku_row) {
        CommentLoader.evictComment(key, news_id, time, danmaku_row);
        // Defers the reload of the playing view to the next pause handled by updatePlayback.
        danmakuChanged = true;
    }

    public void updatePlayback(boolean isPlaying) {
        // Does nothing until a row has been started and a callback has made a view current.
        if (playingPosition != -1 && currentDanmaku != null) {
            if (isPlaying) {
                currentDanmaku.f();
            } else {
                // After an evicted comment, a pause resets the view with h(), clears
                // currentDanmaku and rebinds, so getView loads the selected row's comments again;
                // without an eviction, a pause only calls g().
                if (danmakuChanged) {
                    danmakuChanged = false;
                    currentDanmaku.h();
                    currentDanmaku = null;
                    notifyDataSetChanged();
                } else {
                    currentDanmaku.g();
                }
            }
        }
    }

    /**
     * 重置播放状态
     */
    public void reset() {
        playingPosition = -1;
        selectedPosition = 0;
        // Clearing the map makes callbacks from loads still in progress ignore their views.
        danmakuMap.clear();
        currentDanmaku = null;
        CommentLoader.clearCache();
    }

    /**
     * 新评论：丢掉该帖缓存的弹幕，正在播放的重新载入，并刷新评论数
     */
    public void addComment(String newsId, String content, long fontColor, int fontSize) {
        evictComment(newsId, newsId, fontColor, fontSize);
        // Only when this post's view is current is it reset with h() and cleared. danmakuChanged
        // is cleared as well, because these are the same steps updatePlayback would take on the
        // next pause.
        if (currentDanmaku != null && currentDanmaku == danmakuMap.get(newsId)) {
            danmakuChanged = false;
            currentDanmaku.h();
            currentDanmaku = null;
        }
        // The rebind refreshes the counts and restarts the selected row if its view was cleared
        // above.
        notifyDataSetChanged();
    }

    /**
     * 强制刷新弹幕
     */
    public void forceRefresh() {
        // The next getView sees the flag and clears it.
        refreshPending = true;
        this.notifyDataSetChanged();
    }

    final void joinGroup() {
        List<NameValuePair> joinparams = new ArrayList<NameValuePair>();
        // groupId comes from setGroupId, and the session id is read from prefs with an empty
        // default.
        joinparams.add(new BasicNameValuePair("gid", groupId));
        RequestTask task = new RequestTask(context,
                "http://api.sample.example:8080/demoapi.php?"
                        + "apiName=addGroup&sID="
                        + prefs.getString("sId",
                        ""),
                new JoinGroupCallback(this), joinparams);
        // No request is sent without a network connection; a toast is shown instead.
        if (NetworkUtils.isNetworkAvailable(context)) {
            task.execute(BaseObject.class);
        } else {
            Toast.makeText(context, R.string.network_error,
                    Toast.LENGTH_LONG).show();
        }
    }

}
