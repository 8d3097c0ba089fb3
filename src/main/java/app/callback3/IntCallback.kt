/*
 * Declares a one-method callback that receives a selected integer id.
 */
package app.callback3

/**
 * 回调
 */
interface IntCallback {
    fun onSelected(id: Int)
}
