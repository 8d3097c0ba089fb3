package app.ext

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/**
 * Every call returns Unit, fitting only proxied methods declared void.
 */
val defaultHandler = InvocationHandler { proxy: Any, method: Method, args: Array<Any>? -> }
