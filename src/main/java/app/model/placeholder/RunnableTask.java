/*
 * Adapts a plain Runnable into a TaskQueue task that runs it.
 */
package app.model.placeholder;

import queue.TaskQueue;

final class RunnableTask extends TaskQueue.Task {
	final Runnable r;

	RunnableTask(Runnable r) {
		this.r = r;
	}

	@Override
	public void run() {
		r.run();
	}
}
