/*
 * Casts through isInstance, so null never passes and throws ClassCastException naming the target
 * class.
 */
package app.reflect

import kotlin.reflect.KClass

/**
 * 返回与指定类型的this实例兼容的实例，否则抛出ClassCastException
 */
fun <T : Any> KClass<T>.castTo(value: Any?): T {
    return if (isInstance(value)) {
        value as T
    } else {
        throw ClassCastException("Value cannot be cast to $qualifiedName")
    }
}
