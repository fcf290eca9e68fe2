/*
 * Continuation that ignores the finished task's result or error and always yields null.
 */
package com.parse;

import bolts.Continuation;
import bolts.Task;

class NullContinuation implements Continuation {

  final TaskChain taskChain;

  NullContinuation(TaskChain taskChain) {
    this.taskChain = taskChain;
  }

  public Void discard(Task task) {
    return null;
  }

  @Override
  public Object then(Task task) {
    return discard(task);
  }
}
