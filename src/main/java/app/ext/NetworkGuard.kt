/*
 * Runs the action only when LoginState.isLoggingEnabled() returns true; the object offers the same
 * check as a Java static call.
 */
package app.ext

import app.login.LoginState

fun runIfNetworkAvailable(action: () -> Unit) {
    if (LoginState.isLoggingEnabled())
        action()
}

/** runIfNetworkAvailable called through its holder: NetworkGuard.runIfNetworkAvailable { ... }. */
object NetworkGuard {
    @JvmStatic fun runIfNetworkAvailable(action: () -> Unit) = app.ext.runIfNetworkAvailable(action)
}
