package com.parse;

import java.io.IOException;
import java.util.concurrent.Callable;

class LoadIdCallable implements Callable{

  final GcmRegistrar registrar;

  LoadIdCallable(GcmRegistrar registrar) {
    this.registrar = registrar;
  }

  public Long loadStoredId() {
    synchronized (registrar.b) {
      // A cached 0 counts as unloaded, so a stored id of 0 makes every call reread the file.
      if (registrar.a_3 == 0) {
        try {
          String idAsString = hq.a(GcmRegistrar.e(), "UTF-8");
          registrar.a_3 = Long.valueOf(idAsString);
        } catch (IOException e) {
          // If the id file can't be read, treat the stored id as unset.
          registrar.a_3 = 0;
        }
      }
      return registrar.a_3;
    }
  }

  @Override
  public Object call() {
    return loadStoredId();
  }
}
