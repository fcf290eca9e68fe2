package com.parse;

class GcmRegisterCallback implements a.j {
  final GcmRegistrar registrar;

  GcmRegisterCallback(GcmRegistrar registrar) {
    this.registrar = registrar;
  }

  public Void onRegistrationFinished(a.k task) {
    Exception error = task.f();
    if (error != null) {
      fc.e("com.parse.GcmRegistrar", "Got error when trying to register for GCM push",
          error);
    }

    // Clears registrar.d under registrar.c even after an error; the error is only logged.
    synchronized (registrar.c) {
      registrar.d = null;
    }

    return null;
  }

  @Override
  public Object a(a.k task) {
    return onRegistrationFinished(task);
  }
}
