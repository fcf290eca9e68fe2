/*
 * Callable that loads the registrar's stored id lazily. It reads the id file only while the cached
 * registrar.storedId is 0, and does the check and the read under storedIdLock.
 */
package com.parse;

import java.io.IOException;
import java.util.concurrent.Callable;

class LoadIdCallable implements Callable{

  final GcmRegistrar registrar;

  LoadIdCallable(GcmRegistrar registrar) {
    this.registrar = registrar;
  }

  public Long loadStoredId() {
    synchronized (registrar.storedIdLock) {
      // 0 stands for "not loaded", so a file that holds 0, or a failed read, leads to another read
      // on the next call.
      if (registrar.storedId == 0) {
        try {
          String idAsString = ParseFileUtils.readFileToString(GcmRegistrar.getStoredIdFile(), "UTF-8");
          registrar.storedId = Long.valueOf(idAsString);
        } catch (IOException e) {
          // If the id file can't be read, treat the stored id as unset.
          registrar.storedId = 0;
        }
      }
      return registrar.storedId;
    }
  }

  @Override
  public Object call() {
    return loadStoredId();
  }
}
