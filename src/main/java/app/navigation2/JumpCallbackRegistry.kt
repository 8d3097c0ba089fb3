/*
 * Keeps one OnJumpToTripCrossCallBack under a fixed key; the getter casts the stored value, so it
 * expects the setter to have run first.
 */
package app.navigation2

import com.evtevia.ui.define.OnJumpToTripCrossCallBack

/**
 * 回调注册中心
 * 原理：管理跳转回调容器
 */
object JumpCallbackRegistry {
    private val callbacks = HashMap<String, Any?>()

    fun setJumpToTripCrossCallback(action: OnJumpToTripCrossCallBack) {
        callbacks["jumpToTripCross"] = action
    }

    fun getJumpToTripCrossCallback(): OnJumpToTripCrossCallBack {
        return callbacks["jumpToTripCross"] as OnJumpToTripCrossCallBack
    }
}
