/*
 * Starts the app from LogoActivity and follows each activity the current one starts, up to 5 hops,
 * letting the main looper run for a fixed time before each step. It then prints every visible
 * non-empty text in the last screen's view tree and draws its decor view into a PNG file. Native
 * graphics mode makes the drawing produce real pixels.
 */
package com.torletor.tyg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torletor.app.activity.LogoActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a user would: the launcher activity, then each screen it opens, until the app
 * settles; prints the last screen's texts and saves it as a PNG (system property screen.png).
 * Not a test: README's start command runs it with -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void start() throws Exception {
		Activity activity = Robolectric.buildActivity(LogoActivity.class).setup().get();
		for (int screens = 0; screens < 5; screens++) {
			settle();
			Intent next = shadowOf(activity).getNextStartedActivity();
			// Stops when nothing was started or the intent names no component, since only an
			// explicit class can be built here.
			if (next == null || next.getComponent() == null) {
				break;
			}
			// asSubclass throws if the started class is not an Activity.
			Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
			activity = Robolectric.buildActivity(type, next).setup().get();
		}
		settle();
		View root = activity.getWindow().getDecorView();
		System.out.println("Screen: " + activity.getClass().getSimpleName());
		printTexts(root);
		// A window never laid out has zero size, so 480 by 800 is used instead.
		int width = root.getWidth() > 0 ? root.getWidth() : 480;
		int height = root.getHeight() > 0 ? root.getHeight() : 800;
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		String file = System.getProperty("screen.png", "target/screen.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved " + file);
	}

	private static void settle() throws InterruptedException {
		// Runs for the full settle.ms, 4000 ms by default, even when the looper is already idle.
		long end = System.currentTimeMillis() + Long.getLong("settle.ms", 4000L);
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
	}

	private static void printTexts(View view) {
		// A view that is not VISIBLE hides its whole subtree, so its children are skipped too.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				printTexts(group.getChildAt(i));
			}
		}
	}
}
