package listener

/**
 * The screen side of a presenter: told when a request failed, with the message to show.
 */
interface UiMessenger {
    fun onRequestError(requestId: Int, message: String?)
}
