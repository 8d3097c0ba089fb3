/*
 * Callback contract with one argument-less method, onDone, for implementers.
 */
package listeners

/**
 * 操作结束
 */
interface DoneListener {
    fun onDone()
}
