/*
 * A Resource case that adds a private status code to the result and the throwable.
 */
package app.result

class StatusResource<T>(
    result: T? = null,
    private val statusCode: Int,
    throwable: Throwable
) : Resource<T>(result, throwable)
