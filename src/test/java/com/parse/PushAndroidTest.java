/*
 * Runs three Robolectric tests on push classes of the same package: a failed GCM registration, a
 * service intent task and the back-stack launch helper. Each test builds its own stub and then
 * checks what the code under test left behind. The stubs are a recording PushService, two empty
 * activities registered with the shadow package manager, and a ContextWrapper that captures
 * started intents.
 */
package com.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.UserHandle;
import android.util.Log;

import bolts.Task;
import bolts.TaskCompletionSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The push SDK's parts that use Android. They do not depend on the app, so a plain Application runs them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushAndroidTest {
	/**
	 * Records the last intent passed to handleIntent; when failing is set, it throws after
	 * recording, so a test can check the behaviour on failure.
	 */
	public static class RecordingService extends PushService {
		Intent handled;
		boolean failing;

		@Override
		void handleIntent(Intent intent) {
			handled = intent;
			if (failing) {
				throw new IllegalStateException("bad push");
			}
		}
	}

	/**
	 * An empty activity; addActivity registers it as the declared parent of DetailActivity.
	 */
	public static class HomeActivity extends Activity {
	}

	public static class DetailActivity extends Activity {
	}

	@Test
	public void gcmRegisterCallbackClearsPendingTaskAndLogsError() {
		GcmRegistrar registrar = new GcmRegistrar();
		// Gives the registrar a pending request that the callback must clear.
		registrar.request = new TaskCompletionSource<Void>().getTask();
		Task<Void> failed = Task.forError(new IOException("no network"));
		// Calls then directly with a task that has already failed.
		new GcmRegisterCallback(registrar).then(failed);
		assertNull(registrar.request);
		// The first log entry under the registrar's tag must be an error that carries the task's
		// own exception.
		ShadowLog.LogItem logged = ShadowLog.getLogsForTag("com.parse.GcmRegistrar").get(0);
		assertEquals(Log.ERROR, logged.type);
		assertSame(failed.getError(), logged.throwable);
	}

	@Test
	public void serviceIntentTaskHandsIntentToServiceAndStopsIt() {
		RecordingService service = Robolectric.setupService(RecordingService.class);
		Intent intent = new Intent("com.parse.push.intent.RECEIVE");
		new ServiceIntentTask(service, intent, 5).run();
		assertSame(intent, service.handled);
		// The start id passed to the task must reach stopSelf.
		assertEquals(5, shadowOf(service).getStopSelfId());

		// From here handleIntent throws: the exception must propagate out of run, yet stopSelf
		// must still receive 6, so the service stops even on failure.
		service.failing = true;
		try {
			new ServiceIntentTask(service, intent, 6).run();
			fail();
		} catch (IllegalStateException expected) {
		}
		assertEquals(6, shadowOf(service).getStopSelfId());
	}

	@Test
	public void taskStackHelperStartsActivityOnItsParentStack() {
		Application app = RuntimeEnvironment.getApplication();
		addActivity(app, HomeActivity.class, null);
		addActivity(app, DetailActivity.class, HomeActivity.class);
		final List<Intent> started = new ArrayList<Intent>();
		// Robolectric hands a stack of activities to no one, so the context records what it is given.
		Context context = new ContextWrapper(app) {
			@Override
			public int startActivitiesAsUser(Intent[] intents, Bundle options, UserHandle user) {
				started.addAll(Arrays.asList(intents));
				return 0;
			}
		};
		Intent intent = new Intent(app, DetailActivity.class);
		TaskStackHelper.startActivityWithBackStack(context, DetailActivity.class, intent);
		// Expects two intents: the parent activity first, then the given intent.
		assertEquals(2, started.size());
		assertEquals(HomeActivity.class.getName(), started.get(0).getComponent().getClassName());
		assertTrue(intent.filterEquals(started.get(1)));
	}

	private static void addActivity(Application app, Class<?> activity, Class<?> parent) {
		ActivityInfo info = new ActivityInfo();
		info.packageName = app.getPackageName();
		info.name = activity.getName();
		// A null parent leaves parentActivityName null, so HomeActivity is registered with no
		// parent.
		info.parentActivityName = parent == null ? null : parent.getName();
		shadowOf(app.getPackageManager()).addOrUpdateActivity(info);
	}
}
