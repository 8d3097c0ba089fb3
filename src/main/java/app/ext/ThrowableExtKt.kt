/*
 * Error helpers: one swaps any interrupted-I/O error, including socket timeouts, for a fixed retry
 * message; the others log only when the login state enables logging.
 */
@file:JvmName("ThrowableExtKt")

package app.ext

import android.util.Log
import app.login.LoginState
import java.io.InterruptedIOException

fun Throwable.mapTimeoutError(): Throwable {
    return if (this is InterruptedIOException) InterruptedIOException("网络超时，请重试。(-400)") else this
}

fun Throwable.logErrorMessage() {
    if (LoginState.instance.isLoggingEnabled()) {
        Log.e("TripDebug", "error message = $message")
    }
}

fun Throwable.printStackIfDebug() {
    if (LoginState.instance.isLoggingEnabled()) {
        printStackTrace()
    }
}
