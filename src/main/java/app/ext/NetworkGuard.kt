@file:JvmName("NetworkGuard")

package app.ext

import app.login.LoginState

fun runIfNetworkAvailable(action: () -> Unit) {
    // The action runs only while LoginState.isLoggingEnabled is true.
    if (LoginState.isLoggingEnabled)
        action()
}
