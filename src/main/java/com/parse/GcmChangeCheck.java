package com.parse;

import bolts.Continuation;
import bolts.Task;

class GcmChangeCheck implements Continuation {
  final GcmRegistrar registrar;

  GcmChangeCheck(GcmRegistrar registrar) {
    this.registrar = registrar;
  }

  public Task isIdChanged(Task task) {
    long oldId = (Long) task.getResult();
    long newId = ManifestInfo.getLastModified();
    // Result is true when the task's id differs from ManifestInfo.getLastModified() now.
    return Task.forResult(oldId != newId);
  }

  @Override
  public Object then(Task task) {
    return isIdChanged(task);
  }
}
