/*
 * Failure outcome in which the throwable is required and a partial result is optional.
 */
package app.callback

class ErrorResult<T>(result: T? = null, throwable: Throwable) : Result<T>(result, throwable)
