/*
 * Supplies one shared InvocationHandler that ignores every proxied call.
 */
package app.json

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

// Ignores every call and returns Unit.
private val handler = InvocationHandler {
    // The lambda body is empty, so every invocation returns Unit whatever the method and args.
    obj: Any,
    method: Method,
    args: Array<Any?>? ->
}

/** Returns an [InvocationHandler] that does nothing and returns [Unit] for every call. */
fun getHandler() = handler
