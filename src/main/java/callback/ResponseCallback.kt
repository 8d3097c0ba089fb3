/*
 * Abstract callback with a success method for the typed response and task id, and an error method.
 */
package callback

abstract class ResponseCallback<T> {

    abstract fun onError(error: Exception?, errorCode: Int, tag: String?)

    abstract fun onSuccess(response: T, taskId: Int)

}
