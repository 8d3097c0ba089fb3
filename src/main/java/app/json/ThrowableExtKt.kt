/*
 * Helpers for Throwables: swap an interrupted-I/O error for a timeout message, and log or print a
 * stack trace only when LoginStateStore reports debug logging.
 */
package app.json

import android.util.Log
import app.login.state.LoginStateStore
import java.io.InterruptedIOException

/**
 * Throwable 扩展
 * 将InterruptedIOException转换为友好的超时消息
 */
fun Throwable.toTimeoutIfInterrupted(): Throwable {
    // The replacement carries no cause, so the original stack trace is lost to callers.
    return if (this is InterruptedIOException) {
        InterruptedIOException("网络超时，请重试。(-400)")
    } else {
        this
    }
}

fun Throwable.logError() {
    // The log shows only the message, and only when debug logging is on.
    if (LoginStateStore.isDebugLogging) {
        Log.e("TripDebug", "error message = ${this.message}")
    }
}

fun Throwable.printStackTraceIfDebug() {
    if (LoginStateStore.isDebugLogging) {
        printStackTrace()
    }
}
