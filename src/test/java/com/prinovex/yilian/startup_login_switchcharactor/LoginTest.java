/*
 * Covers the entry flow: the splash screen's timed hand-off to login, successful logins with and
 * without a chat account, the toast for each kind of login error, the clear button and the
 * register link. A successful login saves the user id, role and token in the "userdata"
 * preferences and starts home. A later login screen is prefilled from the saved credentials.
 * Changes to a seed user are undone in `finally`.
 */
package com.prinovex.yilian.startup_login_switchcharactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;

import com.prinovex.yilian.AppTest;
import com.prinovex.yilian.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class LoginTest extends AppTest {

	@Test
	public void splashOpensLoginAfterItsDelay() {
		MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertNull(startedBy(splash));
		// Advances the paused main looper clock by 50 ms. The splash's delay in the test setup
		// must fit within that for the login screen to be started.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		assertEquals(Login_Activity.class.getName(), startedBy(splash).getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void chatUserLogsInAndReachesHome() {
		Login_Activity login = login("buyer");
		SharedPreferences prefs = context().getSharedPreferences("userdata", 0);
		assertEquals("U004", prefs.getString("user_cUserID", ""));
		assertEquals("F-Purchaser", prefs.getString("user_roleId", ""));
		// The saved token must equal the one the server store holds for U004.
		assertEquals(server.store.user("U004").get("token"), prefs.getString("user_token", ""));
		Intent home = startedBy(login);
		assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
		assertTrue(login.isFinishing());
		HomeActivity homeActivity = start(HomeActivity.class, home);
		assertFalse(homeActivity.isFinishing());
		assertTrue(homeActivity.findViewById(R.id.home_frame) != null);

		// A new login screen is prefilled with the credentials of the last successful login.
		Login_Activity again = start(Login_Activity.class);
		assertEquals("buyer", ((EditText) again.findViewById(R.id.et_username)).getText().toString());
		assertEquals("123456", ((EditText) again.findViewById(R.id.et_password)).getText().toString());
	}

	@Test
	public void userWithoutChatAccountReachesHomeToo() {
		// The "fadmin" user has no chat account, yet home still opens, stays open and starts
		// nothing else.
		Login_Activity login = login("fadmin");
		Intent home = startedBy(login);
		assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
		HomeActivity homeActivity = start(HomeActivity.class, home);
		assertFalse(homeActivity.isFinishing());
		assertNull(startedBy(homeActivity));
	}

	@Test
	public void loginErrorsAreToasted() {
		// Empty user name, empty password and wrong password each give their own toast.
		assertLoginToast("", "123456", "请填写用户名");
		assertLoginToast("buyer", "", "请填写密码");
		assertLoginToast("buyer", "654321", "用户名或密码错误");
		// `bStop` 1 marks the account as stopped. It is reset to 0 in `finally`.
		server.store.user("U006").put("bStop", 1);
		try {
			assertLoginToast("stock", "123456", "账号已停用");
		} finally {
			server.store.user("U006").put("bStop", 0);
		}
	}

	/**
	 * Starts a fresh login screen each time, so no text typed for an earlier case carries over. It
	 * checks that a failure only toasts and starts no screen.
	 */
	private void assertLoginToast(String name, String password, String toast) {
		Login_Activity login = start(Login_Activity.class);
		type(login, R.id.et_username, name);
		type(login, R.id.et_password, password);
		click(login, R.id.btn_login);
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
		assertNull(startedBy(login));
	}

	@Test
	public void clearButtonEmptiesTheUserName() {
		Login_Activity login = start(Login_Activity.class);
		type(login, R.id.et_username, "buyer");
		click(login, R.id.btn_clear);
		assertEquals("", ((EditText) login.findViewById(R.id.et_username)).getText().toString());
	}

	@Test
	public void registerLinkOpensRegisterPageWhoseCancelCloses() {
		Login_Activity login = start(Login_Activity.class);
		click(login, R.id.login_register);
		Intent register = startedBy(login);
		assertEquals(Regist_Activity.class.getName(), register.getComponent().getClassName());
		Regist_Activity page = start(Regist_Activity.class, register);
		// The cancel button sits in the action bar's custom view, not in the content layout.
		page.getSupportActionBar().getCustomView().findViewById(R.id.topbar_right_cancel).performClick();
		assertTrue(page.isFinishing());
	}
}
