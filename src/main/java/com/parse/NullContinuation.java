package com.parse;

class NullContinuation implements a.j {

  final TaskChain taskChain;

  NullContinuation(TaskChain taskChain) {
    this.taskChain = taskChain;
  }

  /**
   * Ignores the given task and always returns null; taskChain is never read.
   */
  public Void discard(a.k task) {
    return null;
  }

  @Override
  public Object a(a.k task) {
    return discard(task);
  }
}
