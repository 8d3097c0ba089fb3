/*
 * A Resource case that carries an optional result and a required throwable.
 */
package app.result

class ErrorResource<T>(result: T? = null, throwable: Throwable) : Resource<T>(result, throwable)
