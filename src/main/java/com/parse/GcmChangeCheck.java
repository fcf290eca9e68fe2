package com.parse;

class GcmChangeCheck implements a.j {
  final GcmRegistrar registrar;

  GcmChangeCheck(GcmRegistrar registrar) {
    this.registrar = registrar;
  }

  public a.k isIdChanged(a.k task) {
    long oldId = (Long) task.e();
    long newId = ak.a();
    // Result is true when the task's id differs from ak.a() now.
    return a.k.a(oldId != newId);
  }

  @Override
  public Object a(a.k task) {
    return isIdChanged(task);
  }
}
