package com.parse;

import java.io.IOException;
import java.util.concurrent.Callable;

class SaveIdCallable implements Callable {

  final GcmRegistrar registrar;

  SaveIdCallable(GcmRegistrar registrar) {
    this.registrar = registrar;
  }

  public Void saveNewId() {
    // Locks registrar.storedIdLock, as LoadIdCallable does, so a save and a load never interleave.
    synchronized (registrar.storedIdLock) {
      // Take the current ID, then write it to the file.
      registrar.storedId = ManifestInfo.getLastModified();
      String idAsString = String.valueOf(registrar.storedId);
      // A failed write is dropped, and storedId keeps the new value in memory only.
      try {
        ParseFileUtils.writeStringToFile(GcmRegistrar.getStoredIdFile(), idAsString, "UTF-8");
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
