package app.result

/**
 * The login token is no longer valid (status code 10204).
 */
class TokenExpiredResult<T>(value: T? = null, error: Throwable) : RequestResult<T>(value, error)
