/*
 * Builds a coroutine dispatcher on the main looper, backed by an asynchronous Handler, and exposes
 * it as dispatcher. Any Throwable during construction leaves dispatcher null, so callers must
 * handle its absence. createMainHandler picks how to build the asynchronous Handler from the
 * platform level and falls back to a plain Handler if the hidden constructor is missing.
 */
@file:JvmName("MainDispatcherProvider")

package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerContext

/**
 * 自定义 Handler Dispatcher
 */
@JvmField
public val dispatcher: HandlerDispatcher? = try {
    HandlerContext(
        createMainHandler(
            Looper.getMainLooper(),
            true
        )
    )
} catch (e: Throwable) {
    null
}

internal fun createMainHandler(looper: Looper, async: Boolean): Handler {
    // Non-async requests skip reflection and get an ordinary Handler.
    if (!async) return android.os.Handler(looper)
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // From API 28 the static Handler.createAsync is looked up by reflection and called with a
        // null receiver.
        android.os.Handler::class.java.getDeclaredMethod(
            "createAsync",
            Looper::class.java
        ).invoke(
            null,
            looper
        ) as Handler
    } else {
        try {
            val declaredConstructor = android.os.Handler::class.java.getDeclaredConstructor(
                Looper::class.java, android.os.Handler.Callback::class.java,
                java.lang.Boolean.TYPE
            )
            // The final true marks the handler asynchronous, so its messages are not held back by
            // synchronization barriers.
            declaredConstructor.newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            // Hidden constructor absent. Fall back to non-async creation.
            return android.os.Handler(looper)
        }
    }
}

@Volatile
private var choreographer: Choreographer? = null
