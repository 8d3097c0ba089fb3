/*
 * Declares acquire, taking a coroutine continuation and returning Object, and release.
 */
package app.semaphore;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface SemaphoreWaiter {

    Object acquire(Object value, Continuation<? super Unit> continuation);

    void release(Object value);
}
