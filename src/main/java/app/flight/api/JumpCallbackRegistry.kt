/*
 * Stores one trip-cross jump callback under a fixed key; calling the getter before the setter
 * throws on the cast.
 */
package app.flight.api

import com.evtevia.ui.define.OnJumpToTripCrossCallBack

object JumpCallbackRegistry {
    private val callbacks = HashMap<String, Any>()

    fun getJumpToTripCross(): OnJumpToTripCrossCallBack {
        return callbacks["jumpToTripCross"] as OnJumpToTripCrossCallBack
    }

    fun setJumpToTripCross(action: OnJumpToTripCrossCallBack) {
        callbacks["jumpToTripCross"] = action
    }
}
