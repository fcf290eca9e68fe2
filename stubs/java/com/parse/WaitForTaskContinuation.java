/*
 * Stand-in for the push SDK's continuation that goes on with the task it was given, so the next
 * work waits for that task.
 */
package com.parse;

import bolts.Continuation;
import bolts.Task;

class WaitForTaskContinuation implements Continuation {
	private final Task task;

	WaitForTaskContinuation(Task task) {
		this.task = task;
	}

	public Object then(Task ignored) {
		return task;
	}
}
