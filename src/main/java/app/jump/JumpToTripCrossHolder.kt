/*
 * Holds one process-wide jump callback so other screens can fetch it later.
 */
package app.jump

import com.evtevia.ui.define.OnJumpToTripCrossCallBack

/**
 * 跨服务出行局部变量暂放处
 */
object JumpToTripCrossHolder {


    private val actionMap: HashMap<String, Any> = HashMap()

    /**
     * Throws if called before setJumpToTripCross, because the null entry cannot be cast to the
     * callback type.
     */
    fun getJumpToTripCross(): OnJumpToTripCrossCallBack {
        return actionMap["jumpToTripCross"] as OnJumpToTripCrossCallBack
    }

    fun setJumpToTripCross(listener: OnJumpToTripCrossCallBack) {
        actionMap["jumpToTripCross"] = listener
    }
}
