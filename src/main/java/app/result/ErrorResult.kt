package app.result

/**
 * A failed request; the answer is kept when there is one.
 */
class ErrorResult<T>(value: T? = null, error: Throwable) : RequestResult<T>(value, error)
