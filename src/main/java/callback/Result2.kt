/*
 * Sealed base class holding an optional result and an optional throwable, both null by default.
 */
package callback

sealed class Result2<T>(val result: T? = null, val throwable: Throwable? = null)
