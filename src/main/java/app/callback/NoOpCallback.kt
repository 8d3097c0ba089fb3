/*
 * Listener whose two methods do nothing, so subclasses can override only what they need.
 */
package app.callback

open class NoOpCallback<T> : ResponseListener<T> {
    override fun onResponse(response: T?, taskId: Int) {}

    override fun onFailure(throwable: Throwable?, taskId: Int) {}
}
