package app.result

/**
 * A failure whose status code the caller tells apart (price changed: 1105015, 1200001).
 */
class CodeErrorResult<T>(value: T? = null, val code: Int, error: Throwable) : RequestResult<T>(value, error)
