/*
 * Request callback base: either a typed success response, or an exception plus a message, both
 * tagged with a task id.
 */
package app.callback

abstract class ResponseCallback<T> {
    abstract fun onSuccess(response: T, taskId: Int)
    abstract fun onError(exception: Exception, taskId: Int, message: String)
}
