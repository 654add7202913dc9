/*
 * Robolectric tests that drive the account screens end to end against the backend reached through
 * TestSupport, checking which screen each one starts, the toasts shown and the values left in
 * PreferenceHelper. setUp clears all preferences before every test, so a test begins logged out
 * unless it logs a user in itself. Backend replies arrive later, so tests wait with await, next or
 * settle before asserting, while local checks such as empty-field toasts are asserted right after
 * the click.
 */
package com.torletor.app.activity;

import static com.torletor.app.activity.StartTest.await;
import static com.torletor.app.activity.StartTest.startedClass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.torletor.tyg.R;
import com.torletor.tyg.TestSupport;
import com.torletor.tyg.handler.LoginResultHandler;
import com.torletor.tyg.popup.LogoutPopup;
import com.torletor.tyg.prefs.PreferenceHelper;

import java.time.Duration;
import java.util.Random;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Issue 3: register, log in, reset a password, auto login, session expiry, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	private Application app;
	private PreferenceHelper prefs;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		prefs = PreferenceHelper.getInstance(app);
		// commit writes synchronously, so the cleared state is in place before the test body runs.
		prefs.getPreferences().edit().clear().commit();
	}

	private static String phone() {
		// Eleven digits: 137 plus a random number zero-padded to eight, e.g. 4217 gives
		// 13700004217, so each run most likely uses an unregistered number.
		return "137" + String.format("%08d", new Random().nextInt(100000000));
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/**
	 * Polls until some activity start has been recorded, then removes that intent from the
	 * shadow's queue, so a second call waits for a new start, and checks its target class.
	 */
	private static Intent next(Activity a, Class<?> expected) throws InterruptedException {
		await(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	private static String status(String json) throws Exception {
		return new JSONObject(json).getString("status");
	}

	/**
	 * About one second of real time in ten steps, running main-looper tasks between sleeps so
	 * results posted meanwhile get handled; the last idle handles what arrived during the final
	 * sleep.
	 */
	private static void settle() throws InterruptedException {
		for (int i = 0; i < 10; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void registerWithSmsCodeOpensMain() throws Exception {
		String phone = phone();
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		type(register, R.id.phoneNumberEdit, phone);
		((CheckBox) register.findViewById(R.id.acceptCheckbox)).setChecked(true);
		register.findViewById(R.id.nextImage).performClick();
		Intent identifyIntent = next(register, IdentifyActivity.class);
		assertEquals("01", identifyIntent.getStringExtra("type"));

		IdentifyActivity identify = Robolectric.buildActivity(IdentifyActivity.class, identifyIntent).setup().get();
		type(identify, R.id.EditText_code_identify, TestSupport.smsCode(phone));
		identify.findViewById(R.id.ImageView_next_identify).performClick();
		Intent passwordIntent = next(identify, SetPasswrodActivity.class);

		SetPasswrodActivity password = Robolectric.buildActivity(SetPasswrodActivity.class, passwordIntent).setup().get();
		type(password, R.id.passwordEdit, "secret7");
		password.findViewById(R.id.nextImage).performClick();
		next(password, MainActivity.class);
		assertEquals(1, prefs.getInt("login_state", 0));
		assertEquals("39.915", prefs.getString("userLocation_x", ""));
		// Handing each earlier screen the result of the screen it started must make both finish.
		shadowOf(identify).receiveResult(passwordIntent, 0, null);
		shadowOf(register).receiveResult(identifyIntent, 0, null);
		assertTrue(identify.isFinishing() && register.isFinishing());

		// A direct login with the new password must return the same uid the app stored.
		JSONObject login = new JSONObject(TestSupport.post("userLogin", null, "phone", phone, "pwd", "secret7"));
		assertEquals(prefs.getString("userID", ""), login.getJSONObject("res").getString("uid"));
	}

	@Test
	public void registerRefusesUsedPhoneWrongCodeAndShortPassword() throws Exception {
		String[] user = TestSupport.newUser();
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		// A phone TestSupport already registered must be refused with a toast, and the next button
		// must stay usable.
		type(register, R.id.phoneNumberEdit, user[1]);
		((CheckBox) register.findViewById(R.id.acceptCheckbox)).setChecked(true);
		register.findViewById(R.id.nextImage).performClick();
		await(() -> app.getString(R.string.register_phone_used_warning).equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(register.findViewById(R.id.nextImage).isEnabled());

		String phone = phone();
		// Seeds the session id and phone as the register step leaves them, so IdentifyActivity can
		// be opened directly.
		prefs.putString("sId", new JSONObject(TestSupport.post("checkPhone", null, "phone", phone)).getJSONObject("res").getString("sID"));
		prefs.putString("phone", phone);
		IdentifyActivity identify = Robolectric.buildActivity(IdentifyActivity.class,
				new Intent(app, IdentifyActivity.class).putExtra("type", "01").putExtra("phone", phone)).setup().get();
		String code = TestSupport.smsCode(phone);
		// Picks whichever of two codes differs from the real one, so the entry is always wrong.
		type(identify, R.id.EditText_code_identify, code.equals("000000") ? "111111" : "000000");
		identify.findViewById(R.id.ImageView_next_identify).performClick();
		await(() -> "验证码不正确！".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(identify).getNextStartedActivity());

		SetPasswrodActivity password = Robolectric.buildActivity(SetPasswrodActivity.class,
				new Intent(app, SetPasswrodActivity.class).putExtra("type", "01")).setup().get();
		// Five characters are refused locally, so the toast is there right after the click.
		type(password, R.id.passwordEdit, "12345");
		password.findViewById(R.id.nextImage).performClick();
		assertEquals(app.getString(R.string.reset_password_length), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void smsCountdownTicksOncePerSecond() throws Exception {
		String phone = phone();
		prefs.putString("sId", new JSONObject(TestSupport.post("checkPhone", null, "phone", phone)).getJSONObject("res").getString("sID"));
		prefs.putString("phone", phone);
		IdentifyActivity identify = Robolectric.buildActivity(IdentifyActivity.class,
				new Intent(app, IdentifyActivity.class).putExtra("type", "01").putExtra("phone", phone)).setup().get();
		TestSupport.smsCode(phone);
		settle();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10500));
		assertEquals("50", ((TextView) identify.findViewById(R.id.TextView_countdown_identify)).getText().toString());
		// Message 4 on the screen's handler must re-enable the send-code button.
		identify.handler.obtainMessage(4, "x").sendToTarget();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(identify.findViewById(R.id.ImageView_sendcode_identify).isEnabled());

		// Second screen: reset type, no phone extra, a fresh number in prefs. After 61 s of looper
		// time a click must disable the send-code button, and it must come back enabled later.
		prefs.putString("phone", phone());
		IdentifyActivity unknown = Robolectric.buildActivity(IdentifyActivity.class,
				new Intent(app, IdentifyActivity.class).putExtra("type", "02")).setup().get();
		settle();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		unknown.findViewById(R.id.ImageView_sendcode_identify).performClick();
		assertFalse(unknown.findViewById(R.id.ImageView_sendcode_identify).isEnabled());
		await(() -> unknown.findViewById(R.id.ImageView_sendcode_identify).isEnabled());
	}

	@Test
	public void loginOpensMainAndWritesPrefs() throws Exception {
		String[] user = TestSupport.newUser();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.login_input_phone, "123");
		login.findViewById(R.id.login_clear_inputed_phone).performClick();
		assertEquals("", ((EditText) login.findViewById(R.id.login_input_phone)).getText().toString());
		((CheckBox) login.findViewById(R.id.login_show_pwd_ck)).setChecked(true);
		assertEquals(0x91, ((EditText) login.findViewById(R.id.login_input_password)).getInputType());
		type(login, R.id.login_input_phone, user[1]);
		type(login, R.id.login_input_password, user[2]);
		login.findViewById(R.id.login_start_login_btn).performClick();
		next(login, MainActivity.class);
		assertTrue(login.isFinishing());
		assertEquals(user[0], prefs.getString("userID", ""));
		assertEquals(user[2], prefs.getString("userPASSWORD", ""));
		assertEquals("116.404", prefs.getString("userLocation_y", ""));
		assertEquals("1", status(TestSupport.post("logout", prefs.getString("sId", ""))));
	}

	@Test
	public void loginFailuresToastAndStay() throws Exception {
		String[] user = TestSupport.newUser();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.login_input_phone, user[1]);
		login.findViewById(R.id.login_start_login_btn).performClick();
		// A missing password is caught locally, so its toast is checked without waiting.
		assertEquals(app.getString(R.string.toast_login_withoutpwd_attention), ShadowToast.getTextOfLatestToast());
		type(login, R.id.login_input_password, "wrong-password");
		login.findViewById(R.id.login_start_login_btn).performClick();
		await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
		login.handler.obtainMessage(4, app.getString(R.string.connect_timeout)).sendToTarget();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(app.getString(R.string.connect_timeout), ShadowToast.getTextOfLatestToast());
		// Message 1 with an empty JSON object, sent to the screen's handler and to a fresh
		// LoginResultHandler, must start nothing, finish nothing and leave login_state at 0.
		login.handler.obtainMessage(1, new JSONObject()).sendToTarget();
		new LoginResultHandler(app, user[1], user[2], "", "", 0).obtainMessage(1, new JSONObject()).sendToTarget();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(login).getNextStartedActivity());
		assertFalse(login.isFinishing());
		assertEquals(0, prefs.getInt("login_state", 0));
	}

	@Test
	public void resetForgottenPassword() throws Exception {
		String[] user = TestSupport.newUser();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.login_input_phone, user[1]);
		type(login, R.id.login_input_password, "forgotten");
		login.findViewById(R.id.login_start_login_btn).performClick();
		await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
		login.findViewById(R.id.login_pop_link).performClick();
		PopActivity pop = Robolectric.buildActivity(PopActivity.class, next(login, PopActivity.class)).setup().get();
		pop.findViewById(R.id.setting_btn_verify).performClick();
		Intent identifyIntent = next(pop, IdentifyActivity.class);
		assertEquals("02", identifyIntent.getStringExtra("type"));

		IdentifyActivity identify = Robolectric.buildActivity(IdentifyActivity.class, identifyIntent).setup().get();
		String code = TestSupport.smsCode(user[1]);
		// The reset session id is filled in asynchronously; the code is typed only once it exists.
		await(() -> !identify.resetSessionId.isEmpty());
		type(identify, R.id.EditText_code_identify, code);
		identify.findViewById(R.id.ImageView_next_identify).performClick();
		SetPasswrodActivity password = Robolectric.buildActivity(SetPasswrodActivity.class,
				next(identify, SetPasswrodActivity.class)).setup().get();
		type(password, R.id.passwordEdit, "renewed1");
		password.findViewById(R.id.reset_button).performClick();
		await(password::isFinishing);
		assertEquals(app.getString(R.string.reset_password_tips), ShadowToast.getTextOfLatestToast());
		assertEquals("1", status(TestSupport.post("userLogin", null, "phone", user[1], "pwd", "renewed1")));
		assertEquals("3", status(TestSupport.post("userLogin", null, "phone", user[1], "pwd", user[2])));
	}

	@Test
	public void resetButtonComesBackAfterRefusal() throws Exception {
		ActivityController<SetPasswrodActivity> screen = Robolectric.buildActivity(SetPasswrodActivity.class,
				new Intent(app, SetPasswrodActivity.class).putExtra("type", "02").putExtra("sid", "ended")).setup();
		SetPasswrodActivity password = screen.get();
		((CheckBox) password.findViewById(R.id.showPasswordCheckbox)).setChecked(true);
		assertEquals(0x91, ((EditText) password.findViewById(R.id.passwordEdit)).getInputType());
		password.findViewById(R.id.reset_button).performClick();
		// An empty password is refused locally and leaves the button enabled.
		assertEquals("密码不能为空!", ShadowToast.getTextOfLatestToast());
		assertTrue(password.findViewById(R.id.reset_button).isEnabled());
		type(password, R.id.passwordEdit, "another1");
		password.findViewById(R.id.reset_button).performClick();
		assertFalse(password.findViewById(R.id.reset_button).isEnabled());
		await(() -> password.findViewById(R.id.reset_button).isEnabled());
		assertFalse(password.isFinishing());
		screen.pause().stop().destroy();
		// After destroy, latitude is cleared and six seconds of looper time must not set it again,
		// so nothing left scheduled writes to the destroyed screen.
		password.latitude = null;
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		assertNull(password.latitude);
	}

	@Test
	public void autoLoginAtStartOpensMainRefusedStays() throws Exception {
		String[] user = TestSupport.loginNewUser(app);
		prefs.putInt("cur_version", 2);
		LogoActivity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
		next(logo, MainActivity.class);
		assertNotEquals(user[3], prefs.getString("sId", ""));

		// With a wrong stored password, message 5 carrying an empty JSON object on the static
		// LogoActivity.handler must keep the user id, start nothing and leave the screen open.
		prefs.putString("userPASSWORD", "not-it");
		LogoActivity refused = Robolectric.buildActivity(LogoActivity.class).setup().get();
		settle();
		LogoActivity.handler.obtainMessage(5, new JSONObject()).sendToTarget();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(user[0], prefs.getString("userID", ""));
		assertNull(startedClass(refused));
		assertFalse(refused.isFinishing());
	}

	@Test
	public void endedSessionLogsInAgainSilently() throws Exception {
		String[] user = TestSupport.loginNewUser(app);
		assertEquals("1", status(TestSupport.post("logout", user[3])));
		Activity host = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		new LogoutPopup(host).getContentView().findViewById(R.id.btn_logout).performClick();
		await(() -> !user[3].equals(prefs.getString("sId", "")));
		assertEquals(1, prefs.getInt("login_state", 0));
		assertNull(shadowOf(host).getNextStartedActivity());
		assertEquals("1", status(TestSupport.post("logout", prefs.getString("sId", ""))));
		prefs.putString("userPASSWORD", "not-it");
		new LogoutPopup(host).getContentView().findViewById(R.id.btn_logout).performClick();
		await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void logoutEndsSessionAndOpensLogin() throws Exception {
		String[] user = TestSupport.loginNewUser(app);
		Activity host = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		new LogoutPopup(host).getContentView().findViewById(R.id.btn_logout).performClick();
		next(host, LoginActivity.class);
		assertTrue(host.isFinishing());
		assertEquals(0, prefs.getInt("login_state", 1));
		assertEquals("Not Login", status(TestSupport.post("logout", user[3])));

		TestSupport.loginNewUser(app);
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Activity offline = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		new LogoutPopup(offline).getContentView().findViewById(R.id.btn_logout).performClick();
		assertEquals(13, next(offline, LoginActivity.class).getIntExtra("actionFlag", 0));
		assertEquals(0, prefs.getInt("login_state", 1));
		assertEquals("", prefs.getString("userPASSWORD", "x"));
	}
}
