/*
 * Receives the task id, a message and the throwable when a request fails.
 */
package app.callback

/**
 * 异常回调处理器
 */
interface ErrorHandler {
    fun onError(taskId: Int, message: String, throwable: Throwable)
}
