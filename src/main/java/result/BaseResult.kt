/*
 * Sealed base holding an optional result and a private throwable.
 */
package result

sealed class BaseResult<T>(
    val result: T? = null,
    private val throwable: Throwable? = null
)
