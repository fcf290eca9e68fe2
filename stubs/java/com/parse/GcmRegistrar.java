/*
 * Stand-in for the push SDK's GcmRegistrar: only the fields and members the com.parse files use.
 * b guards the stored id a_3 (kept in the file e()), c guards the pending registration task d.
 * f() stores the current id after a registration, so a later change check answers false.
 */
package com.parse;

import java.io.File;

class GcmRegistrar {
	static File file = new File(System.getProperty("java.io.tmpdir"), "GCMRegistrationId");

	final Object b = new Object();
	final Object c = new Object();
	long a_3;
	a.k d;

	static File e() {
		return file;
	}

	a.k f() {
		return a.k.a(new SaveIdCallable(this).call());
	}
}
