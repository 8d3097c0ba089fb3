/*
 * Holds app-wide callbacks in a string-keyed map; reading jumpToTripCross throws if
 * setJumpToTripCross has not stored one first.
 */
package app.callbacks

import com.evtevia.ui.define.OnJumpToTripCrossCallBack

/**
 * 统一管理回调
 */
object CallbackRegistry {

    private val callbacks = HashMap<String, Any>()

    val jumpToTripCross: OnJumpToTripCrossCallBack
        get() = callbacks["jumpToTripCross"] as OnJumpToTripCrossCallBack

    fun setJumpToTripCross(action: OnJumpToTripCrossCallBack) {
        callbacks["jumpToTripCross"] = action
    }
}
