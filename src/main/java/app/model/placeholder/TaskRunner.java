/*
 * Static front for one shared TaskQueue: runnables are wrapped in RunnableTask, and tasks are
 * posted at once or after a delay.
 */
package app.model.placeholder;

import queue.TaskQueue;

public class TaskRunner {

	private static TaskQueue pool = new TaskQueue(true, 20);

	static public void execute(Runnable r) {
		pool.post(new RunnableTask(r));
	}

	static public void executeTask(TaskQueue.Task t) {
		pool.post(t);
	}

	static public void executeTaskDelayed(TaskQueue.Task t, long delay) {
		pool.postDelayed(t, delay);
	}
}
