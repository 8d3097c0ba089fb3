/*
 * Response callback with an extra hook that receives the reply as plain text.
 */
package app.callback

abstract class TextCallback<T> : ResponseCallback<T>() {
    abstract fun onText(text: String, taskId: Int)
}
