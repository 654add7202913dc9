/*
 * Implements Animation.AnimationListener with empty start, repeat and end callbacks, so the
 * welcome animation's progress changes nothing in LogoActivity.
 */
package com.torletor.app.activity;

import android.view.animation.Animation;

/**
 * 欢迎页动画监听，页面跳转由 LogoHandler 的消息驱动
 */
class LogoAnimationListener implements Animation.AnimationListener {

	final LogoActivity activity;

	LogoAnimationListener(LogoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}
}
