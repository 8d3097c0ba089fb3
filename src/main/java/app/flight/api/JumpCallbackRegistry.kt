package app.flight.api

import app.ui.listener.JumpToTripCrossCallBack

object JumpCallbackRegistry {
    /**
     * Process-wide map; setting again replaces the earlier callback.
     */
    private val callbacks = HashMap<String, Any>()

    fun getJumpToTripCross(): JumpToTripCrossCallBack {
        // Throws if setJumpToTripCross has not been called first.
        return callbacks["jumpToTripCross"] as JumpToTripCrossCallBack
    }

    fun setJumpToTripCross(action: JumpToTripCrossCallBack) {
        callbacks["jumpToTripCross"] = action
    }
}
