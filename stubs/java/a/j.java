/*
 * Stand-in for the push SDK's continuation a.j (the Bolts task pattern): the work run when a task
 * has finished. It gets the finished task and returns a value, or a task to wait for.
 */
package a;

public interface j {
	Object a(k task) throws Exception;
}
