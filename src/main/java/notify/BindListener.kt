package notify

import android.content.Context

/**
 * 注册与绑定
 */
interface BindListener {
    /**
     * 生命周期中注册与绑定
     */
    fun onBind(context: Context)
}
