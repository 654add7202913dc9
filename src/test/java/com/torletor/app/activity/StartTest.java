/*
 * Robolectric tests of the app's first screens, driven from LogoActivity. setUp empties the
 * preferences, so each test starts as a first run, and with "cur_version" stored as 2 the logo
 * screen opens login instead of welcome. Each test then follows the intents one screen starts into
 * the next. The update test runs NotificationService twice with one tap intent, first against an
 * unsigned download and then with matching signatures registered, and checks that only the second
 * run opens the installer.
 */
package com.torletor.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.torletor.tyg.R;
import com.torletor.tyg.TestSupport;
import com.torletor.tyg.prefs.PreferenceHelper;
import com.torletor.tyg.receiver.NotificationReceiver;
import com.torletor.tyg.service.NotificationService;
import com.torletor.tyg.util2.PathUtils;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Issue 2: start, welcome and the update prompt, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	private Application app;
	private PreferenceHelper prefs;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		prefs = PreferenceHelper.getInstance(app);
		// commit writes synchronously, so the emptied preferences are in place before any activity
		// built after this reads them.
		prefs.getPreferences().edit().clear().commit();
	}

	/**
	 * Polls up to 200 times with 50 ms sleeps, about 10 s, idling the main looper each round so
	 * posted callbacks and results run. The idle and check after the loop let a condition that
	 * turned true during the last sleep still pass; otherwise it fails with "timed out".
	 */
	static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue("timed out", done.getAsBoolean());
	}

	/**
	 * Peeks and does not consume the started intent; it gives null when nothing was started.
	 */
	static String startedClass(android.app.Activity activity) {
		Intent next = shadowOf(activity).peekNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}

	@Test
	public void firstRunOpensWelcomeThenRegister() {
		LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
		assertEquals(app.getString(R.string.slogan_credits, app.getString(R.string.app_name)),
				((TextView) logo.findViewById(R.id.logo_slogan_text)).getText().toString());
		// getNextStartedActivity removes the intent from the queue, so a later call sees only what
		// starts afterwards.
		Intent welcome = shadowOf(logo).getNextStartedActivity();
		assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
		assertTrue(logo.isFinishing());

		WelcomeActivity screen = Robolectric.buildActivity(WelcomeActivity.class, welcome).setup().get();
		screen.findViewById(R.id.btn_register).performClick();
		Intent register = shadowOf(screen).getNextStartedActivity();
		assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
		assertFalse(screen.isFinishing());
		assertNotNull(Robolectric.buildActivity(RegisterActivity.class, register).setup().get()
				.findViewById(R.id.phoneNumberEdit));
	}

	@Test
	public void loggedOutStartOpensLogin() {
		// A stored version of 2 makes the logo screen skip welcome; with the empty login state it
		// goes to login.
		prefs.putInt("cur_version", 2);
		LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
		Intent login = shadowOf(logo).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertNotNull(Robolectric.buildActivity(LoginActivity.class, login).setup().get()
				.findViewById(R.id.login_start_login_btn));
	}

	@Test
	public void offlineStartToastsAndStays() {
		prefs.putInt("cur_version", 2);
		// No active network info makes the device look offline, so the logo screen toasts and
		// starts nothing.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
		assertEquals(app.getString(R.string.toast_error_network), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(logo).getNextStartedActivity());
	}

	@Test
	public void updatePromptDownloadsApkAndInstallsOnlyMatchingOne() throws Exception {
		prefs.putInt("cur_version", 2);
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Robolectric.buildActivity(LogoActivity.class).setup();
		// The update notification is posted asynchronously after the version check, so the test
		// waits for it.
		await(() -> shadowOf(manager).getNotification(NotificationReceiver.notificationId) != null);
		assertTrue(NotificationReceiver.apkUrl.endsWith("/files/AppUpdate1.3.apk"));
		Intent tap = shadowOf(shadowOf(manager).getNotification(NotificationReceiver.notificationId).contentIntent).getSavedIntent();
		assertEquals(NotificationService.class.getName(), tap.getComponent().getClassName());
		// Drains every activity started on the application so far, so the later null and non-null
		// checks see only what the service starts.
		while (shadowOf(app).getNextStartedActivity() != null) {
		}

		// the stand-in apk carries no signature, so the installer stays closed
		File apk = new File(PathUtils.getExternalAppDir() + "AppUpdate" + NotificationReceiver.versionName + ".apk");
		// First run with start id 1: tapping removes the update notification, the apk is
		// downloaded to the path built above, and the wait ends when the file has bytes and
		// notification 12 is gone.
		Robolectric.buildService(NotificationService.class, tap).create().startCommand(0, 1);
		assertNull(shadowOf(manager).getNotification(NotificationReceiver.notificationId));
		await(() -> apk.length() > 0 && shadowOf(manager).getNotification(12) == null);
		assertNull(shadowOf(app).getNextStartedActivity());

		// an apk of this package signed with the app's key opens the installer
		Signature key = new Signature("30820122300d06092a864886f70d01010105000382010f00");
		// The installed package and the archive at the apk path get the same signature, so the
		// service's match check can pass this time.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[] {key};
		PackageInfo archive = new PackageInfo();
		archive.packageName = app.getPackageName();
		archive.signatures = new Signature[] {key};
		shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), archive);
		apk.delete();
		// Second run with start id 2 on the same tap intent; this time an activity start is
		// expected.
		Robolectric.buildService(NotificationService.class, tap).create().startCommand(0, 2);
		await(() -> shadowOf(app).peekNextStartedActivity() != null);
		Intent install = shadowOf(app).getNextStartedActivity();
		// The installer intent is a VIEW of the downloaded file's path with the package-archive
		// MIME type.
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(apk.getAbsolutePath(), install.getData().getPath());
		assertEquals("application/vnd.android.package-archive", install.getType());
	}
}
