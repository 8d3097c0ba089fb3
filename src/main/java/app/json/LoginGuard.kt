/*
 * Runs the action at once, and only when LoginStateStore.isDebugLogging is true.
 */
package app.json

import app.login.state.LoginStateStore

/**
 * 登录后可执行任务
 */
fun runIfLoggedIn(action: () -> Unit) {
    if (LoginStateStore.isDebugLogging) action()
}

/** runIfLoggedIn called through its holder: LoginGuard.runIfLoggedIn { ... }. */
object LoginGuard {
    @JvmStatic fun runIfLoggedIn(action: () -> Unit) = app.json.runIfLoggedIn(action)
}
