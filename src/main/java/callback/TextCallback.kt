/*
 * ResponseCallback that also requires onText, which receives a nullable string and the task id.
 */
package callback

abstract class TextCallback<T> : ResponseCallback<T>() {

    abstract fun onText(text: String?, taskId: Int)
}
