package app.base

/**
 * A screen that a presenter reports to: onError when a request failed (with the request id and
 * the message to show), onReload when the screen is asked to load its data again.
 */
interface BaseView {
    fun onReload()

    fun onError(code: Int, message: String?)
}
