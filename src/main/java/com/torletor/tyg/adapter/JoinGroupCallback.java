/*
 * Handles the reply to GroupPostsAdapter.joinGroup without parsing its body. A success stores
 * false under the key sId followed by the group id, broadcasts JOIN_GROUP_ACTION and sets
 * TopicActivity.needRefresh; a failure is ignored.
 */
package com.torletor.tyg.adapter;

import android.content.Intent;

import com.torletor.app.activity.TopicActivity;
import com.torletor.tyg.config.GroupTabsFragment;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.ResponseCallback;

class JoinGroupCallback implements ResponseCallback {
    final GroupPostsAdapter adapter;

    JoinGroupCallback(GroupPostsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public BaseObject parseResponse(String result) {
        // Any response text yields an empty BaseObject.
        return new BaseObject();
    }

    @Override
    public void onSuccess(BaseObject result) {
        adapter.prefs.putBoolean(
                "sId" + adapter.groupId, false);
        Intent intent = new Intent(
                GroupTabsFragment.JOIN_GROUP_ACTION);
        adapter.context.sendBroadcast(intent);
        TopicActivity.needRefresh = true;
    }

    @Override
    public void onFailure(String error) {
    }
}
