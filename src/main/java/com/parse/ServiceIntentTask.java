/*
 * Runnable that has PushService handle one intent. Even if handling throws, it then releases the
 * wakeful intent and stops the service for that startId.
 */
package com.parse;

import android.content.Intent;

class ServiceIntentTask implements Runnable {

  final PushService service;
  final Intent intent;
  final int startId;

  ServiceIntentTask(PushService service, Intent intent, int startId) {
    this.service = service;
    this.intent = intent;
    this.startId = startId;
  }

  @Override
  public void run() {
    try {
      service.handleIntent(intent);
    } finally {
      ServiceUtils.completeWakefulIntent(intent);
      service.stopSelf(startId);
    }
  }
}
