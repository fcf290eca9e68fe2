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
		final a.k first = new a.k();
		assertSame(first, chain.enqueue(before -> first));
		a.k second = chain.enqueue(before -> before.a(TaskChain.continuationOf(a.k.a("second"))));
		assertNull(second.e());
		first.set("first", null);
		assertEquals("second", second.e());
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
		for (int i = 0; i < 100 && probe.get() != null; i++) {
			System.gc();
		}
		Field map = WeakCache.class.getDeclaredField("map");
		map.setAccessible(true);
		assertEquals(1, ((Map<?, ?>) map.get(cache)).size());
		assertNull(cache.get("doomed"));
		assertEquals(0, ((Map<?, ?>) map.get(cache)).size());
	}

	@Test
	public void gcmIdFileIsSavedLoadedAndCheckedForChange() throws Exception {
		assertEquals(0L, new LoadIdCallable(new GcmRegistrar()).call());
		new SaveIdCallable(new GcmRegistrar()).call();
		Object stored = new LoadIdCallable(new GcmRegistrar()).call();
		assertEquals(ak.a(), stored);
		GcmChangeCheck check = new GcmChangeCheck(new GcmRegistrar());
		assertEquals(false, ((a.k) check.a(a.k.a(stored))).e());
		assertEquals(true, ((a.k) check.a(a.k.a(ak.a() + 1))).e());
	}

	@Test
	public void registerContinuationSavesGcmTypeOnSuccessOnly() throws Exception {
		final List<rr> saved = new ArrayList<rr>();
		final a.k save = a.k.a("saved");
		id installation = new id() {
			@Override
			a.k x() {
				saved.add(e());
				return save;
			}
		};
		installation.a(rr.NONE);
		GcmRegistrar registrar = new GcmRegistrar();
		new RegisterContinuation(registrar, installation).a(a.k.a(false));
		assertEquals(rr.NONE, installation.e());
		assertEquals(0, registrar.a_3);
		assertEquals(0, saved.size());

		assertSame(save, new RegisterContinuation(registrar, installation).a(a.k.a(true)));
		assertEquals(rr.GCM, installation.e());
		assertEquals(1, saved.size());
		assertEquals(rr.GCM, saved.get(0));
		assertEquals(ak.a(), registrar.a_3);
	}
}
