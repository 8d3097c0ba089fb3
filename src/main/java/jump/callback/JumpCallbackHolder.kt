package jump.callback

import app.ui.listener.JumpToTripCrossCallBack

object JumpCallbackHolder {

    private val jumpCallbacks = hashMapOf<String,Any>()

    /**
     * Call only after setJumpToTripCrossCallBack; a missing entry fails the non-null cast.
     */
    fun getJumpToTripCrossCallBack(): JumpToTripCrossCallBack {
        return jumpCallbacks["jumpToTripCross"] as JumpToTripCrossCallBack
    }
    fun setJumpToTripCrossCallBack(action: JumpToTripCrossCallBack) {
        jumpCallbacks["jumpToTripCross"] = action
    }
}
