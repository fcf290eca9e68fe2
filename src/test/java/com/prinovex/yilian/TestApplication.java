/*
 * An Application for tests that differs from DemoApplication only in an empty onTerminate and in a
 * VM version property set in a static block, which holds from class loading, before any instance
 * exists.
 */
package com.prinovex.yilian;

/**
 * The app's Application for tests. Robolectric calls onTerminate after every test, and
 * DemoApplication's ends the JVM there; this one leaves out only that exit.
 */
public class TestApplication extends DemoApplication {
	static {
		// MultiDex.install does nothing on a VM that loads all classes itself, as ART does and as
		// the JVM under Robolectric does; it tells such a VM by this version (ART reports 2.x).
		System.setProperty("java.vm.version", "2.1.0");
	}

	@Override
	public void onTerminate() {
	}
}
