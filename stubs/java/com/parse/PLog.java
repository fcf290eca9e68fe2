/*
 * Stand-in for the push SDK's log PLog: e() logs an error to the Android log.
 */
package com.parse;

import android.util.Log;

class PLog {
	static void e(String tag, String message, Throwable error) {
		Log.e(tag, message, error);
	}
}
