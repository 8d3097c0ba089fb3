/*
 * Holds one OnJumpToTripCrossCallBack under the key jumpToTripCross; the setter must run first,
 * because the getter's cast throws while the entry is absent.
 */
package jump.callback

import com.evtevia.ui.define.OnJumpToTripCrossCallBack

object JumpCallbackHolder {

    private val jumpCallbacks = hashMapOf<String,Any>()

    fun getJumpToTripCrossCallBack(): OnJumpToTripCrossCallBack {
        return jumpCallbacks["jumpToTripCross"] as OnJumpToTripCrossCallBack
    }
    fun setJumpToTripCrossCallBack(action: OnJumpToTripCrossCallBack) {
        jumpCallbacks["jumpToTripCross"] = action
    }
}
