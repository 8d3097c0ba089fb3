package app.ext

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/**
 * Every call returns the return type's default: null, 0 or false; Object's methods keep their usual meaning.
 */
val defaultHandler = InvocationHandler { proxy: Any, method: Method, args: Array<Any>? ->
    when {
        method.declaringClass != Any::class.java -> if (method.returnType.isPrimitive && method.returnType != Void.TYPE)
            java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(method.returnType, 1), 0) else null
        method.name == "equals" -> proxy === args?.get(0)
        method.name == "hashCode" -> System.identityHashCode(proxy)
        else -> proxy.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(proxy))
    }
}
