package com.parse;

import java.io.IOException;
import java.util.concurrent.Callable;

class SaveIdCallable implements Callable {

  final GcmRegistrar registrar;

  SaveIdCallable(GcmRegistrar registrar) {
    this.registrar = registrar;
  }

  public Void saveNewId() {
    // Locks registrar.b, as LoadIdCallable does, so a save and a load never interleave.
    synchronized (registrar.b) {
      // Take the current ID, then write it to the file.
      registrar.a_3 = ak.a();
      String idAsString = String.valueOf(registrar.a_3);
      // A failed write is dropped, and a_3 keeps the new value in memory only.
      try {
        hq.a(GcmRegistrar.e(), idAsString, "UTF-8");
      } catch (IOException e) {
        // Ignored.
      }
    }
    return null;
  }

  @Override
  public Object call() {
    return saveNewId();
  }
}
