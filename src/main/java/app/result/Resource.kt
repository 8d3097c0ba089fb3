/*
 * Sealed base for results: it holds optional data and a private throwable, and its subclasses
 * choose which case applies.
 */
package app.result

sealed class Resource<T>(val data: T? = null, private val throwable: Throwable? = null)
