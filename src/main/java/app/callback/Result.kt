/*
 * Sealed outcome holding an optional value and an optional throwable, extended by SuccessResult
 * and ErrorResult.
 */
package app.callback

sealed class Result<T>(
    val result: T? = null,
    val throwable: Throwable? = null
)
