/*
 * Runs asynchronous work one after another. Each enqueued continuation gets a task that completes
 * only after all earlier enqueued tasks finish, and any failure there is turned into a null
 * result. All changes to the tail task are guarded by one reentrant lock.
 */
package com.parse;

import bolts.Continuation;
import bolts.Task;

import java.util.Arrays;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Represents a chain of asynchronous tasks done one after the other.
 */
class TaskChain {
  static Continuation continuationOf(Task task) {
    return new WaitForTaskContinuation(task);
  }

  private final Lock lock = new ReentrantLock();

  private Task lastTask;
  Task enqueue(Continuation callback) {
    lock.lock();
    try {
      Task task;
      Task oldChain = lastTask == null ? Task.forResult(null) : lastTask;
      try {
        // chainOnLast takes the same reentrant lock, so the callback is handed the tail as it
        // stands during this call.
        task = (Task) callback.then(chainOnLast());
      } catch (RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
      // The new tail waits for both the old tail and the callback's task, so any later enqueue
      // also waits for this one.
      lastTask = Task.whenAll(Arrays.<Task<?>>asList(oldChain, task));
      return task;
    } finally {
      lock.unlock();
    }
  }

  private Task chainOnLast() {
    lock.lock();
    try {
      return (lastTask != null ? lastTask : Task.forResult(null)).continueWith(new NullContinuation(this));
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
