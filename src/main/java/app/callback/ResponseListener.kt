/*
 * Listener for a nullable response or a nullable throwable, each tagged with the request's task
 * id.
 */
package app.callback

interface ResponseListener<T> {
    fun onResponse(response: T?, taskId: Int)

    fun onFailure(throwable: Throwable?, taskId: Int)
}
