/*
 * Callback contract whose one method receives an integer progress value.
 */
package progress

/**
 * 操作进度
 */
interface ProgressListener {
    fun onProgress(progress: Int)
}
