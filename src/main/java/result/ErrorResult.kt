/*
 * Failure result that needs a throwable and may carry data.
 */
package result

class ErrorResult<T>(result: T? = null, throwable: Throwable) : BaseResult<T>(result, throwable)
