/*
 * Dialog whose fitToScreen sets its window width to 80% of the display's shorter side and leaves
 * the height to the content.
 */
package com.torletor.tyg.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;

public class WidthFitDialog extends Dialog {

	Context context;
	public WidthFitDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	// 对话框宽度取屏幕短边的 80%
	@SuppressWarnings("deprecation")
	public void fitToScreen(Context context) {
		Display display = getWindow().getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		double widthRatio = 0.8;
		// For 1080x1920 portrait the width wins, 1080 * 0.8 = 864; for 1920x1080 landscape the
		// height 1080 gives the same 864; equal sides take the height branch.
		if (display.getWidth() < display.getHeight()) {
			params.width = (int) (display.getWidth() * widthRatio);
		} else {
			params.width = (int) (display.getHeight() * widthRatio);
		}
		getWindow().setAttributes(params);
	}
	

}
