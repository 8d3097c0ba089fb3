package app.ui.widget

/**
 * Told when a picture of an upload list is deleted (held by the upload adapter).
 */
interface ActionCallback {
    fun onAction(pictures: List<Any?>)
}
