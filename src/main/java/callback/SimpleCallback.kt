/*
 * ResponseHandler whose two methods do nothing, so a subclass overrides only the one it needs.
 */
package callback

open class SimpleCallback<T> : ResponseHandler<T> {
    override fun onFailure(throwable: Throwable?, taskId: Int) {
    }
    override fun onResponse(response: T, taskId: Int) {
    }
}
