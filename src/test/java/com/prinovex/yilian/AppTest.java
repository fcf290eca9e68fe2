/*
 * Base for the app's Robolectric tests. Before each test class it starts the server whose store
 * the tests read and change. Before each test it moves AsyncTask work onto the BACKGROUND pool, so
 * settle can tell when the app has gone quiet. The helpers start screens, type, click and read
 * started intents; start and click settle afterwards, so the next assertion sees finished work.
 */
package com.prinovex.yilian;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.prinovex.yilian.startup_login_switchcharactor.Login_Activity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import erpserver.ErpServer;

/**
 * Base of the app's tests: starts the ERP server stand-in once per JVM, runs the app's
 * AsyncTasks on a pool it can watch, and logs in through the real login screen.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTest {
	protected static ErpServer server;
	/**
	 * Core and maximum size are both 4 and the queue is unbounded, so tasks queue instead of being
	 * rejected, and the active count and the queue tell settle whether work remains.
	 */
	private static final ThreadPoolExecutor BACKGROUND = new ThreadPoolExecutor(4, 4, 1, TimeUnit.SECONDS,
			new LinkedBlockingQueue<Runnable>());

	@BeforeClass
	public static void startServer() throws Exception {
		server = ErpServer.start();
	}

	@Before
	public void useWatchedExecutor() {
		ShadowPausedAsyncTask.overrideExecutor(BACKGROUND);
	}

	/** Runs the main looper and the background tasks until both have nothing left to do. */
	protected static void settle() {
		long end = System.currentTimeMillis() + 15000;
		int quiet = 0;
		// Three quiet polls in a row are needed because a background task can post back to the
		// main looper just after a check; any busy poll resets the count, so at least about 90 ms
		// pass.
		while (quiet < 3) {
			assertTrue("the app did not settle in 15 s", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			boolean busy = BACKGROUND.getActiveCount() > 0 || !BACKGROUND.getQueue().isEmpty()
					|| !shadowOf(Looper.getMainLooper()).isIdle();
			quiet = busy ? 0 : quiet + 1;
			try {
				Thread.sleep(busy ? 10 : 30);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	protected static Context context() {
		return org.robolectric.RuntimeEnvironment.getApplication();
	}

	/** Starts an activity as the app would, with the given intent, and lets it settle. */
	protected static <T extends Activity> T start(Class<T> type, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		settle();
		return controller.get();
	}

	protected static <T extends Activity> T start(Class<T> type) {
		return start(type, new Intent(context(), type));
	}

	/** The activity the given one started last, or null. */
	protected static Intent startedBy(Activity activity) {
		// Robolectric removes the intent it returns, so each started intent is handed out once.
		return shadowOf(activity).getNextStartedActivity();
	}

	protected static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	protected static void click(Activity activity, int id) {
		View view = activity.findViewById(id);
		// Fails with a message instead of a NullPointerException when the id is not on this
		// screen.
		assertTrue("no view to click", view != null);
		view.performClick();
		settle();
	}

	/** Logs in on the real login screen with the seed user's name and password 123456. */
	protected static Login_Activity login(String loginName) {
		Login_Activity login = start(Login_Activity.class);
		type(login, R.id.et_username, loginName);
		type(login, R.id.et_password, "123456");
		click(login, R.id.btn_login);
		return login;
	}
}
