/*
 * Declares only the three Switch constructors, each passing its arguments straight up, so clicks
 * and checked state follow Switch's own behaviour.
 */
package com.torletor.tyg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * 开关按钮: 点击先切换状态, 再通知 OnClickListener
 */
public class SwitchButton extends Switch {

	public SwitchButton(Context context) {
		super(context);
	}

	public SwitchButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SwitchButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
