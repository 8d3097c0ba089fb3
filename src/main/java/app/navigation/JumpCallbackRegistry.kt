/*
 * Holds at most one process-wide my-order jump callback under a fixed key; setting replaces any
 * earlier one, and reading returns null until set.
 */
package app.navigation

import callback.OnJumpMyOrderActionCallback

object JumpCallbackRegistry {
    private val callbacks = HashMap<String, Any>()

    fun setMyOrderCallback(onJumpMyOrderActionCallback: OnJumpMyOrderActionCallback) {
        callbacks["myOrder"] = onJumpMyOrderActionCallback
    }

    fun getMyOrderCallback(): OnJumpMyOrderActionCallback? {
        return if (callbacks.isEmpty() || !callbacks.containsKey("myOrder")) null
        else callbacks["myOrder"] as OnJumpMyOrderActionCallback
    }

}
