/*
 * Stand-in for the push SDK's rw: a continuation that goes on with the task it was given, so the
 * next work waits for that task.
 */
package com.parse;

class rw implements a.j {
	private final a.k task;

	rw(a.k task) {
		this.task = task;
	}

	public Object a(a.k ignored) {
		return task;
	}
}
