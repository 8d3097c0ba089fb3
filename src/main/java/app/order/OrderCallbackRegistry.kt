package app.order

import callback.OnJumpMyOrderActionCallback

/**
 * 订单模块内部回调注册表，用于在模块内部传递回调函数
 */
object OrderCallbackRegistry {
    private val callbacks = HashMap<String,Any>()
    
    /**
     * Returns null until setMyOrderCallback has run; each later set replaces the stored callback.
     */
    fun getMyOrderCallback(): OnJumpMyOrderActionCallback?{
        if (callbacks.isNotEmpty() && callbacks.containsKey("myOrder")) {
            // Only setMyOrderCallback writes this key, so the cast holds.
            return callbacks["myOrder"] as OnJumpMyOrderActionCallback
        } else {
            return null;
        }
    }
    
    fun setMyOrderCallback(onJumpMyOrderActionCallback: OnJumpMyOrderActionCallback) {
        callbacks.put("myOrder",onJumpMyOrderActionCallback)
    }
}
