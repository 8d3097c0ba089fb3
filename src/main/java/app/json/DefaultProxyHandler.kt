/*
 * Supplies one shared InvocationHandler that ignores every proxied call.
 */
package app.json

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

// Ignores every call and returns the return type's default: null, 0 or false; Object's methods keep their usual meaning.
private val handler = InvocationHandler {
    obj: Any,
    method: Method,
    args: Array<Any?>? ->
    when {
        method.declaringClass != Any::class.java -> if (method.returnType.isPrimitive && method.returnType != Void.TYPE)
            java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(method.returnType, 1), 0) else null
        method.name == "equals" -> obj === args?.get(0)
        method.name == "hashCode" -> System.identityHashCode(obj)
        else -> obj.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(obj))
    }
}

/** Returns an [InvocationHandler] that does nothing and returns the return type's default for every call. */
fun getHandler() = handler
