package share;

/**
 * Cancels the share task that is running.
 */
public interface TaskCanceller {
    void cancel();
}
