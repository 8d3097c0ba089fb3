/*
 * A Resource case that carries an optional result and a required throwable.
 */
package app.result

class FailedResource<T>(result: T? = null, throwable: Throwable):
    Resource<T>(result,throwable)
