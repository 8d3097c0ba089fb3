package app.result

/**
 * Status code 200: the answer as received.
 */
class SuccessResult<T>(value: T) : RequestResult<T>(value)
