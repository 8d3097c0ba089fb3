/*
 * Handler receiving either a typed response or a possibly null throwable, each with its task id.
 */
package callback

interface ResponseHandler<T> {

    fun onResponse(response: T, taskId: Int)

    fun onFailure(throwable: Throwable?, taskId: Int)

}
