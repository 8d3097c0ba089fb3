package callback

import android.content.Context

/**
 * 上下文回调接口定义
 */
interface ContextCallback {

    /**
     * 接收上下文参数
     * @param context Context
     */
    fun accept(context: Context)

}
