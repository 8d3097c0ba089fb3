package app.result

/**
 * Outcome of a public-flight request after PublicFlightApiManager.toResult has read its status
 * code: the answer (when there is one) and, for the failure kinds, the error to show.
 */
sealed class RequestResult<T>(val value: T? = null, val error: Throwable? = null)
