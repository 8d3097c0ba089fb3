package app.window.flow

import androidx.core.util.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.util.LinkedHashMap
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class CallbackToFlowAdapter {
    private val lock = ReentrantLock()

    private val consumerJobs: MutableMap<Consumer<*>, Job> = LinkedHashMap()

    /**
     * Starts sending messages in [flow] to [consumer].
     *
     * Cancelled when [disconnect] is called. A new message will be sent on [executor] on each
     * emission.
     */
    fun <T> connect(executor: Executor, consumer: Consumer<T>, flow: Flow<T>) = lock.withLock {
        // A consumer that is already connected keeps its first job, so a repeated connect with
        // another flow or executor is ignored.
        if (consumerJobs[consumer] != null) {
            return@withLock
        }
        // Each connection gets its own scope on the executor, so cancelling one consumer's job
        // leaves the others running.
        val scope = CoroutineScope(executor.asCoroutineDispatcher())
        consumerJobs[consumer] = scope.launch {
            flow.collect {
                consumer.accept(it)
            }
        }
    }

    /** Stops sending messages to [consumer]. */
    fun disconnect(consumer: Consumer<*>) {
        lock.withLock {
            // Disconnecting a consumer that was never connected does nothing.
            consumerJobs[consumer]?.cancel()
            consumerJobs.remove(consumer)
        }
    }
}
