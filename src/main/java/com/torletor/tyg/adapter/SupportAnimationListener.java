/*
 * Finishes the support animation started by SupportCallback. When the animation ends, it hides the
 * floating count and styles the support checkbox as supported, using the post's current support
 * number.
 */
package com.torletor.tyg.adapter;

import android.view.View;
import android.view.animation.Animation;

import com.torletor.tyg.R;

class SupportAnimationListener implements Animation.AnimationListener {
    final SupportCallback parent;

    SupportAnimationListener(SupportCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        parent.supportCountView.setVisibility(View.INVISIBLE);
        // Reads the list when the animation ends, so the checkbox shows the count that
        // SupportCallback has already raised; the position must still be in range.
        parent.checkBox.setText(parent.adapter.posts.get(parent.position).getSupport_number());
        parent.checkBox.setTextColor(parent.adapter.context.getResources().getColor(R.color.green));
        parent.checkBox.setCompoundDrawablesWithIntrinsicBounds(parent.adapter.context.getResources().getDrawable(R.drawable.support_on), null, null, null);
    }
}
