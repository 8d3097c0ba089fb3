/*
 * Runs a suspending block on the current thread, without dispatch, with a coroutine context's
 * thread-context elements installed, and picks a collector that emits in a given context.
 */
package app.flow

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NopCollector
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlinx.coroutines.flow.internal.StackFrameContinuation
import kotlinx.coroutines.flow.internal.UndispatchedContextCollector
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.internal.updateThreadContext

public suspend fun <T, V> collectInContext(
    context: CoroutineContext,
    value: V,
    oldState: Any? = threadContextElements(context),
    block: suspend (V) -> T
): T = suspendCoroutineUninterceptedOrReturn { uCont ->
    val newState = updateThreadContext(context, oldState)
    // The block starts right here. Restoration runs as soon as it returns or first suspends,
    // leaving the thread as it was before the call.
    try {
        block.startCoroutineUninterceptedOrReturn(value, StackFrameContinuation(uCont, context))
    } finally {
        restoreThreadContext(context, newState)
    }
}

/**
 * Sending and no-op collectors pass through as they are; any other collector is wrapped with
 * collectContext.
 */
private fun <T> FlowCollector<T>.createSafeCollector(collectContext: CoroutineContext): FlowCollector<T> =
    when (this) {
        is SendingCollector<*>, is NopCollector -> this
        else -> UndispatchedContextCollector(this, collectContext)
    }
