/*
 * Bolts continuation that runs after a GCM registration task finishes: it logs any error and then
 * sets the registrar's pending request to null under the registrar's lock.
 */
package com.parse;

import bolts.Continuation;
import bolts.Task;

class GcmRegisterCallback implements Continuation {
  final GcmRegistrar registrar;

  GcmRegisterCallback(GcmRegistrar registrar) {
    this.registrar = registrar;
  }

  /**
   * Returns null whether or not the task failed, so the continuation's own task never carries the
   * error on.
   */
  public Void onRegistrationFinished(Task task) {
    Exception error = task.getError();
    if (error != null) {
      PLog.e("com.parse.GcmRegistrar", "Got error when trying to register for GCM push",
          error);
    }

    // Clears registrar.request under registrar.lock even after an error; the error is only logged.
    synchronized (registrar.lock) {
      registrar.request = null;
    }

    return null;
  }

  @Override
  public Object then(Task task) {
    return onRegistrationFinished(task);
  }
}
