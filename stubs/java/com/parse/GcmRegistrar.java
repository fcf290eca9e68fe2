/*
 * Stand-in for the push SDK's GcmRegistrar: only the fields and members the com.parse files use.
 * storedIdLock guards the stored id storedId (kept in the file getStoredIdFile()), lock guards the
 * pending registration task request. updateStoredIdAsync() stores the current id after a
 * registration, so a later change check answers false.
 */
package com.parse;

import bolts.Task;
import java.io.File;

class GcmRegistrar {
	static File file = new File(System.getProperty("java.io.tmpdir"), "GCMRegistrationId");

	final Object storedIdLock = new Object();
	final Object lock = new Object();
	long storedId;
	Task request;

	static File getStoredIdFile() {
		return file;
	}

	Task updateStoredIdAsync() {
		return Task.forResult(new SaveIdCallable(this).call());
	}
}
