/*
 * Failure result with a throwable and a private status code.
 */
package result

class StatusResult<T>(
    result: T? = null,
    private val statusCode: Int,
    throwable: Throwable
) : BaseResult<T>(result, throwable)
