/*
 * Handles clicks on the chat, delete, comment, share and avatar views of one post row, dispatching
 * on the clicked view's id. The adapter creates a fresh instance for each of these views on every
 * bind, and each instance captures the position and post at that moment. Chat writes a local chat
 * record before opening the conversation. Delete sends a request whose reply goes to
 * RemoveNewsCallback. Comment and share may call joinGroup before starting their activities.
 */
package com.torletor.tyg.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.torletor.tyg.R;
import com.torletor.app.activity.ChatContentActivity;
import com.torletor.app.activity.CommentActivity;
import com.torletor.app.activity.PopShareActivity;
import com.torletor.app.activity.UserInfoActivity;
import com.torletor.tyg.bean.ChatBean;
import com.torletor.tyg.bean.GroupPostsBean;
import com.torletor.tyg.bean.GroupPostsListBean;
import com.torletor.tyg.config.ChatListFragment;
import com.torletor.tyg.util.AppConstants;
import com.torletor.tyg.prefs.PreferenceHelper;
import com.torletor.tyg.net.RequestTask;
import com.torletor.tyg.util2.DateUtils;
import com.torletor.tyg.util2.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class PostClickListener implements View.OnClickListener {
    int position;
    GroupPostsBean post;
    final GroupPostsAdapter adapter;

    public PostClickListener(GroupPostsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        // The post is taken from the list when the row is bound, so a click acts on that bean even
        // if the list changes before the click.
        post = adapter.posts.get(position);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.concernActionButton:
                // A chat record for this pair of users is inserted only when none exists, so
                // repeated clicks create no duplicates; the chat screen opens either way.
                if (!adapter.chatDao.existsChat(post.getUser_id(), adapter.currentUserId)) {
                    adapter.chatDao.insertChat(new ChatBean(post.getUser_id(), post
                            .getUser_avatar(), post.getUser_name(), "",
                            DateUtils.getCurrentDateTime(), adapter.currentUserId));
                }
                // intent is declared in this case and reused by the later cases, because all cases
                // share the scope of the switch.
                Intent intent = new Intent(adapter.context, ChatContentActivity.class);
                intent.putExtra("friendName", post.getUser_name());
                intent.putExtra("friendId", post.getUser_id());
                intent.putExtra("friendIcon", post.getUser_avatar());
                // Passes the static chatContentBean from ChatListFragment, whatever it holds at
                // click time.
                intent.putExtra("intentBean", ChatListFragment.chatContentBean);
                adapter.context.startActivity(intent);
                break;
            case R.id.deleteActionButton:
                // Sends the group id and the news id; the group id is null if setGroupId was never
                // called on the adapter.
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair("gid", adapter.groupId));
                params.add(new BasicNameValuePair("nid", post.getNews_id()));
                // The reply is parsed as GroupPostsListBean, and RemoveNewsCallback receives the
                // position so it can find the post to drop.
                RequestTask task = new RequestTask(
                        adapter.context,
                        "http://api.sample.example:8080/demoapi.php?"
                                + "apiName=gmSetNews&sID="
                                + PreferenceHelper.getInstance(
                                adapter.context)
                                .getString("sId", ""),
                        new RemoveNewsCallback(adapter, position), params
                );
                // Without a network connection, only a toast is shown.
                if (NetworkUtils.isNetworkAvailable(adapter.context)) {
                    task.execute(GroupPostsListBean.class);
                } else {
                    Toast.makeText(adapter.context,
                            R.string.network_error,
                            Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.groupNewsCommentActionLayout:
                // A user for whom isNotTypeTwoPair fails is sent to joinGroup; the comment screen
                // opens in either case, with the news id and list position.
                if (!AppConstants.isNotTypeTwoPair(adapter.type, adapter.status))
                    adapter.joinGroup();
                intent = new Intent(adapter.context, CommentActivity.class);
                intent.putExtra("nid", post.getNews_id());
                intent.putExtra("comment_position", position);
                adapter.context.startActivity(intent);
                break;
            case R.id.groupNewsRelayActionLayout:
                // Same join check as for comments before the share screen opens.
                if (!AppConstants.isNotTypeTwoPair(adapter.type, adapter.status))
                    adapter.joinGroup();
                intent = new Intent(
                        adapter.context, PopShareActivity.class);
                intent.putExtra("nid", post.getNews_id());
                intent.putExtra("position", position);
                Bundle bundle = new Bundle();
                // Unlike the other extras, this bean is read from the list at click time instead
                // of from the captured post. putSerializable requires GroupPostsBean to be
                // Serializable.
                bundle.putSerializable(
                        "TopicID",
                        adapter.posts
                                .get(position));
                intent.putExtra("bundle", bundle);
                adapter.context.startActivity(intent);
                break;
            case R.id.avatarImageView:
                intent = new Intent(adapter.context, UserInfoActivity.class);
                intent.putExtra("user_id", post.getUser_id());
                adapter.context.startActivity(intent);
                break;
            // Clicks on any other view are ignored.
            default:
                break;
        }
    }
}
