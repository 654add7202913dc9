/*
 * Static helpers for string emptiness, freeing drawables across a view tree, dp-to-pixel
 * conversion, hiding the soft keyboard and checking whether a package is installed.
 */
package com.torletor.tyg.util2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

public class StringUtils {

	public static boolean isEmpty(String str) {
		// A string of spaces is not empty here.
		return str == null || str.length() == 0;
	}

	/**
	 * 释放控件及其子控件的背景和图片
	 */
	public static void releaseView(View view) {
		if (view == null)
			return;
		view.setBackgroundDrawable(null);
		if (view instanceof ImageView) {
			((ImageView) view).setImageDrawable(null);
		}
		// Children are released before removeAllViews empties the group, since the loop reads them
		// by index.
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				releaseView(group.getChildAt(i));
			}
			group.removeAllViews();
		}
	}

	public static int dpToPx(Context context, float dp) {
		float density = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds positive values: 7 dp at density 2.75 is 19.25, plus
		// 0.5 is 19.75, giving 19.
		return (int) (dp * density + 0.5f);
	}

	/**
	 * 隐藏软键盘
	 */
	public static void hideSoftInput(Activity activity) {
		View focus = activity.getCurrentFocus();
		// With no focused view there is no window token to hide the keyboard from.
		if (focus == null)
			return;
		InputMethodManager manager = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		manager.hideSoftInputFromWindow(focus.getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * 是否安装了指定包名的应用
	 */
	public static boolean isAppInstalled(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
