/*
 * A Resource case that holds a result and no throwable.
 */
package app.result

class SuccessResource<T>(result: T) : Resource<T>(result, null)
