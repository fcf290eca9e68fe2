/*
 * Stand-in for the push SDK's PushService: handleIntent hands an intent to the service's handler.
 * No push commands come here, so the handler does nothing.
 */
package com.parse;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
	void handleIntent(Intent intent) {
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
