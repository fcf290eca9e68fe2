package com.parse;

import bolts.Continuation;
import bolts.Task;

class RegisterContinuation implements Continuation {
  final GcmRegistrar registrar;
  final ParseInstallation installation;

  RegisterContinuation(GcmRegistrar registrar, ParseInstallation installation) {
    this.registrar = registrar;
    this.installation = installation;
  }

  public Task processRegistration(Task task) {
    boolean succeeded = (Boolean) task.getResult();
    // A false result skips both the push-type update and registrar.updateStoredIdAsync().
    if (!succeeded) {
      return Task.forResult(null);
    }
    Task saveTask;
    // Set the push type to GCM and save the installation if necessary.
    if (installation.getPushType() != PushType.GCM) {
      installation.setPushType(PushType.GCM);
      saveTask = installation.saveInBackground();
    } else {
      saveTask = Task.forResult(null);
    }
    // Runs whether or not a save was started; the returned task is that save, if any.
    registrar.updateStoredIdAsync();
    return saveTask;
  }

  @Override
  public Object then(Task task) {
    return processRegistration(task);
  }
}
