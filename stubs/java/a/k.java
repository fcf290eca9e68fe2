/*
 * Stand-in for the push SDK's task a.k (the Bolts task pattern): a result or an error that is
 * there now or comes later. Only what the com.parse files call, plus a way to make and finish
 * an unfinished task (new k(), set).
 */
package a;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class k {
	private boolean done;
	private Object result;
	private Exception error;
	private List<Runnable> waiting = new ArrayList<Runnable>();

	/** A finished task with this result. */
	public static k a(Object result) {
		k task = new k();
		task.set(result, null);
		return task;
	}

	/** A task that finishes when all the tasks have; its error is the first error among them. */
	public static k a(Collection<? extends k> tasks) {
		final k all = new k();
		final List<k> left = new ArrayList<k>(tasks);
		if (left.isEmpty()) {
			all.set(null, null);
		}
		for (final k task : tasks) {
			task.whenDone(new Runnable() {
				public void run() {
					boolean last;
					synchronized (left) {
						left.remove(task);
						last = left.isEmpty();
					}
					if (last) {
						Exception firstError = null;
						for (k t : tasks) {
							if (firstError == null) firstError = t.f();
						}
						all.set(null, firstError);
					}
				}
			});
		}
		return all;
	}

	/** Runs the continuation when this task has finished; a task it returns is waited for. */
	public k a(final j continuation) {
		final k next = new k();
		whenDone(new Runnable() {
			public void run() {
				Object value;
				try {
					value = continuation.a(k.this);
				} catch (Exception e) {
					next.set(null, e);
					return;
				}
				if (value instanceof k) {
					final k inner = (k) value;
					inner.whenDone(new Runnable() {
						public void run() {
							next.set(inner.e(), inner.f());
						}
					});
				} else {
					next.set(value, null);
				}
			}
		});
		return next;
	}

	/** The result (null while unfinished or after an error). */
	public synchronized Object e() {
		return result;
	}

	/** The error, or null. */
	public synchronized Exception f() {
		return error;
	}

	/** Finishes an unfinished task; returns false if it had already finished. */
	public boolean set(Object result, Exception error) {
		List<Runnable> toRun;
		synchronized (this) {
			if (done) return false;
			done = true;
			this.result = result;
			this.error = error;
			toRun = waiting;
			waiting = null;
		}
		for (Runnable r : toRun) r.run();
		return true;
	}

	private void whenDone(Runnable r) {
		synchronized (this) {
			if (!done) {
				waiting.add(r);
				return;
			}
		}
		r.run();
	}
}
