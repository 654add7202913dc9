/*
 * Handles a successful support request. It raises the post's counts in the adapter's list and
 * animates supportCountView, and SupportAnimationListener then applies the final checkbox state.
 * Failures are ignored, and the response body is not parsed.
 */
package com.torletor.tyg.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.TextView;

import com.torletor.tyg.R;
import com.torletor.tyg.bean.GroupPostsBean;
import com.torletor.tyg.domain.BaseObject;
import com.torletor.tyg.net.ResponseCallback;

class SupportCallback implements ResponseCallback {
    int position;
    CheckBox checkBox;
    TextView supportCountView;
    final GroupPostsAdapter adapter;

    public SupportCallback(GroupPostsAdapter adapter, CheckBox checkBox, int position, TextView supportCountView) {
        this.adapter = adapter;
        this.checkBox = checkBox;
        this.position = position;
        this.supportCountView = supportCountView;
    }

    @Override
    public void onSuccess(BaseObject result) {
        // The bean is updated only while the position is in range; the animation below runs either
        // way.
        if (position >= 0 && position < adapter.posts.size()) {
            GroupPostsBean post= adapter.posts.get(position);
            // Any non-empty support id marks the post as supported for getView and supportPost.
            // Here it becomes the checkbox's count plus one, so checkbox text 12 gives 13. Both
            // parseInt calls throw NumberFormatException on non-numeric text.
            post.setSupport_id((Integer
                    .parseInt(checkBox.getText().toString().trim())
                            + 1) + "");
            // The stored support number rises by one, for example from 12 to 13, which the
            // animation listener then shows on the checkbox.
            post.setSupport_number((Integer.parseInt(post.getSupport_number()) + 1) + "");
            adapter.posts.set(position, post);
        }
        supportCountView.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(adapter.context, R.anim.support_anim);
        anim.setAnimationListener(new SupportAnimationListener(this));
        supportCountView.startAnimation(anim);
    }

    @Override
    public void onFailure(String error) {
    }

    @Override
    public BaseObject parseResponse(String result) {
        return new BaseObject();
    }
}
