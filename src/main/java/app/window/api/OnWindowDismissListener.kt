package app.window.api

/**
 * Told when a queued home window has been dismissed.
 */
fun interface OnWindowDismissListener {
    fun onWindowDismiss()
}
