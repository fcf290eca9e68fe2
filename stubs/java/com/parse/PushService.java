/*
 * Stand-in for the push SDK's PushService: access$4500 hands an intent to the service's handler.
 * No push commands come here, so the handler does nothing.
 */
package com.parse;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
	static void access$4500(PushService service, Intent intent) {
		service.handleIntent(intent);
	}

	void handleIntent(Intent intent) {
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
