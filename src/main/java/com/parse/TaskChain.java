package com.parse;

import java.util.Arrays;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Represents a chain of asynchronous tasks done one after the other.
 */
class TaskChain {
  static a.j continuationOf(a.k task) {
    return new rw(task);
  }

  /**
   * This lock must be reentrant because enqueue holds it while chainOnLast locks it again.
   */
  private final Lock lock = new ReentrantLock();

  private a.k lastTask;
  a.k enqueue(a.j callback) {
    lock.lock();
    try {
      a.k task;
      a.k oldChain = lastTask == null ? a.k.a((Object) null) : lastTask;
      try {
        // Checked exceptions from the callback are rethrown unchecked; runtime ones pass through
        // unchanged.
        task = (a.k) callback.a(chainOnLast());
      } catch (RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
      // The stored tail is built from both the old chain and the returned task.
      lastTask = a.k.a(Arrays.asList(oldChain, task));
      return task;
    } finally {
      lock.unlock();
    }
  }

  private a.k chainOnLast() {
    lock.lock();
    try {
      return (lastTask != null ? lastTask : a.k.a((Object) null)).a(new NullContinuation(this));
    } finally {
      lock.unlock();
    }
  }

  /**
   * Returns the lock protecting mutation of this task chain.
   */
  Lock getLock() {
    return lock;
  }
}
