/*
 * Starts producer coroutines that send into a channel and lets a producer suspend until that
 * channel closes. produce fixes suspend-on-overflow, default start and no completion handler, then
 * passes everything to produceInternal. produceInternal builds the channel and context, wraps them
 * in a ProducerCoroutine, attaches any completion handler and starts the block with that coroutine
 * as its receiver. It then returns the coroutine itself as the ReceiveChannel, and awaitClose
 * relies on that receiver being the current Job.
 */
package channels

import kotlin.coroutines.resume
import kotlinx.coroutines.CompletionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerCoroutine
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.newCoroutineContext

public suspend inline fun ProducerScope<*>.awaitClose(crossinline block: () -> Unit) {
    // The caller's context must be the producer itself
    if (kotlin.coroutines.coroutineContext[Job] !== this)
        throw IllegalStateException("awaitClose() can only be invoked from the producer context")
    try {
        // Resumes when the channel is closed; because the wait is cancellable, cancelling the
        // producer also ends it, and the finally still runs block.
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose { cont.resume(Unit) }
        }
    } finally {
        block()
    }
}


@OptIn(ExperimentalCoroutinesApi::class)
internal fun <E> CoroutineScope.produceInternal(
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = 0,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    onCompletion: CompletionHandler? = null,
    block: suspend ProducerScope<E>.() -> Unit
): ReceiveChannel<E> {
    // With the default capacity 0 this is a rendezvous channel, so each send suspends until a
    // receiver takes the element.
    val channel = Channel<E>(capacity, onBufferOverflow)
    val newContext = newCoroutineContext(context)
    // The coroutine is both the producer's Job and a wrapper around the channel.
    val coroutine = ProducerCoroutine(newContext, channel)
    // The handler runs once the coroutine completes, whether it finished normally, failed or was
    // cancelled.
    if (onCompletion != null) coroutine.invokeOnCompletion(handler = onCompletion)
    // The coroutine is passed as the receiver, so inside block the ProducerScope is this same Job,
    // which is what awaitClose checks.
    coroutine.start(start, coroutine, block)
    return coroutine
}

public fun <E> CoroutineScope.produce(
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = 0,
    block: suspend ProducerScope<E>.() -> Unit
): ReceiveChannel<E> = produceInternal(context, capacity, BufferOverflow.SUSPEND, CoroutineStart.DEFAULT, onCompletion = null, block)
