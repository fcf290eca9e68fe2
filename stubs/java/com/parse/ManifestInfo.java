/*
 * Stand-in for the push SDK's ManifestInfo: getLastModified() is the current id (the app's last
 * change) that a GCM registration is stored under. A stored id other than this one means the app
 * changed since that registration.
 */
package com.parse;

class ManifestInfo {
	/**
	 * Always 1 here, while the SDK gives the time the app's package was last modified.
	 */
	static long getLastModified() {
		return 1;
	}
}
