/*
 * Stores one jump-to-trip-cross callback under a fixed map key; call the setter before the getter,
 * or its cast throws.
 */
package app.callback2

import com.evtevia.ui.define.OnJumpToTripCrossCallBack

object CallbackRegistry {
    private val callbacks = HashMap<String, Any>()
    fun getJumpToTripCross(): OnJumpToTripCrossCallBack =
        callbacks["jumpToTripCross"] as OnJumpToTripCrossCallBack

    fun setJumpToTripCross(action: OnJumpToTripCrossCallBack) {
        callbacks["jumpToTripCross"] = action
    }
}
