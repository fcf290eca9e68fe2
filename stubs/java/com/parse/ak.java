/*
 * Stand-in for the push SDK's ak: a() is the current id (the app version) that a GCM registration
 * is stored under. A stored id other than this one means the app changed since that registration.
 */
package com.parse;

class ak {
	static long a() {
		return 1;
	}
}
