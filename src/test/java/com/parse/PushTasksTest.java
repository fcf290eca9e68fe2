/*
 * Checks the push code's task chaining, weak cache and GCM-id file on the plain JVM. The only
 * state the tests share is the static GcmRegistrar.file, which each test points into its own fresh
 * temporary folder, so every test starts with no id file.
 */
package com.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import bolts.Task;
import bolts.TaskCompletionSource;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The push SDK's task and GCM-id parts that need no Android. */
public class PushTasksTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Before
	public void useTempIdFile() {
		GcmRegistrar.file = new File(tmp.getRoot(), "GCMRegistrationId");
	}

	@Test
	public void taskChainRunsWorkAfterTheWorkBeforeIt() {
		TaskChain chain = new TaskChain();
		final TaskCompletionSource<String> first = new TaskCompletionSource<String>();
		assertSame(first.getTask(), chain.enqueue(before -> first.getTask()));
		// This work continues after the task it is given, so it can finish only once the first
		// task does.
		Task second = chain.enqueue(before -> before.continueWithTask(TaskChain.continuationOf(Task.forResult("second"))));
		assertNull(second.getResult());
		first.setResult("first");
		// Read straight after setResult, so the continuation is expected to run on this thread
		// while the first task completes.
		assertEquals("second", second.getResult());
	}

	@Test
	public void weakCacheKeepsRemovesAndForgetsCollectedValues() throws Exception {
		WeakCache cache = new WeakCache();
		Object value = new Object();
		cache.put("kept", value);
		assertSame(value, cache.get("kept"));
		cache.remove("kept");
		assertNull(cache.get("kept"));

		Object doomed = new Object();
		WeakReference<Object> probe = new WeakReference<Object>(doomed);
		cache.put("doomed", doomed);
		doomed = null;
		// System.gc is only a request, so it is repeated up to 100 times until the probe is
		// cleared.
		for (int i = 0; i < 100 && probe.get() != null; i++) {
			System.gc();
		}
		Field map = WeakCache.class.getDeclaredField("map");
		map.setAccessible(true);
		// The collected entry is still in the private map; only the get below removes it, taking
		// the size from 1 to 0.
		assertEquals(1, ((Map<?, ?>) map.get(cache)).size());
		assertNull(cache.get("doomed"));
		assertEquals(0, ((Map<?, ?>) map.get(cache)).size());
	}

	@Test
	public void gcmIdFileIsSavedLoadedAndCheckedForChange() throws Exception {
		assertEquals(0L, new LoadIdCallable(new GcmRegistrar()).call());
		new SaveIdCallable(new GcmRegistrar()).call();
		// A new registrar reads back what the save wrote, so the value lives in the file.
		Object stored = new LoadIdCallable(new GcmRegistrar()).call();
		assertEquals(ManifestInfo.getLastModified(), stored);
		GcmChangeCheck check = new GcmChangeCheck(new GcmRegistrar());
		assertEquals(false, ((Task) check.then(Task.forResult(stored))).getResult());
		assertEquals(true, ((Task) check.then(Task.forResult(ManifestInfo.getLastModified() + 1))).getResult());
	}

	@Test
	public void registerContinuationSavesGcmTypeOnSuccessOnly() throws Exception {
		final List<PushType> saved = new ArrayList<PushType>();
		final Task<Void> save = Task.forResult(null);
		// Records the push type at the moment of saving and returns a fixed task, so the caller's
		// return value can be checked by identity.
		ParseInstallation installation = new ParseInstallation() {
			@Override
			Task<Void> saveInBackground() {
				saved.add(getPushType());
				return save;
			}
		};
		installation.setPushType(PushType.NONE);
		GcmRegistrar registrar = new GcmRegistrar();
		new RegisterContinuation(registrar, installation).then(Task.forResult(false));
		assertEquals(PushType.NONE, installation.getPushType());
		assertEquals(0, registrar.storedId);
		assertEquals(0, saved.size());

		// A true input returns that save task, sets GCM before saving and stores the manifest's
		// last-modified value, while the false input above changed nothing.
		assertSame(save, new RegisterContinuation(registrar, installation).then(Task.forResult(true)));
		assertEquals(PushType.GCM, installation.getPushType());
		assertEquals(1, saved.size());
		assertEquals(PushType.GCM, saved.get(0));
		assertEquals(ManifestInfo.getLastModified(), registrar.storedId);
	}
}
