package com.parse;

class RegisterContinuation implements a.j {
  final GcmRegistrar registrar;
  final id installation;

  RegisterContinuation(GcmRegistrar registrar, id installation) {
    this.registrar = registrar;
    this.installation = installation;
  }

  public a.k processRegistration(a.k task) {
    boolean succeeded = (Boolean) task.e();
    // A false result skips both the push-type update and registrar.f().
    if (!succeeded) {
      return a.k.a((Object) null);
    }
    a.k saveTask;
    // Set the push type to GCM and save the installation if necessary.
    if (installation.e() != rr.GCM) {
      installation.a(rr.GCM);
      saveTask = installation.x();
    } else {
      saveTask = a.k.a((Object) null);
    }
    // Runs whether or not a save was started; the returned task is that save, if any.
    registrar.f();
    return saveTask;
  }

  @Override
  public Object a(a.k task) {
    return processRegistration(task);
  }
}
