/*
 * Stand-in for the push SDK's ServiceUtils: completeWakefulIntent(intent) releases the wake lock
 * held for a push intent. Nothing here takes wake locks, so there is nothing to release.
 */
package com.parse;

import android.content.Intent;

class ServiceUtils {
	static void completeWakefulIntent(Intent intent) {
	}
}
