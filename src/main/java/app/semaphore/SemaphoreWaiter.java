package app.semaphore;

import ho.z_2;

import ko.d_2;

public interface SemaphoreWaiter {

    /**
     * Takes a continuation and returns Object rather than a result type.
     */
    Object acquire(Object value, d_2<? super z_2> continuation);

    void release(Object value);
}
