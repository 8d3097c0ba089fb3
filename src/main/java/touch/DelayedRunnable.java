/*
 * Wraps a task so that it runs at most once after it completes, and swallows anything the task
 * throws.
 */
package touch;

public class DelayedRunnable implements Runnable {
    public Runnable task;
    /**
     * Only stored here, and 0 unless the two-argument constructor is used. run() does not read it.
     */
    public long delayMillis;

    public DelayedRunnable(Runnable task) {
        this.task = task;
    }

    public DelayedRunnable(Runnable task, long delayMillis) {
        this.task = task;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        try {
            if (task != null) {
                task.run();
                // Clearing the task makes later calls do nothing. If the task throws, this line is
                // skipped, so the task stays set and can run again.
                this.task = null;
            }
        } catch (Throwable e) {
        }
    }

}
