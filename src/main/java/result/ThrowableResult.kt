package result

/**
 * Result with a required throwable and an optional value.
 */
class ThrowableResult<T>(result: T? = null, throwable: Throwable) : BaseResult<T>(result, throwable)
