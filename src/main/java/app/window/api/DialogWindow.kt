package app.window.api

import android.app.Activity

/**
 * Contract for windows queued with a priority; the dismiss listener may be null.
 */
interface DialogWindow {
    /** 在 [activity] 上展示窗口 */
    fun showOn(activity: Activity)

    /** 关闭窗口 */
    fun dismiss()

    /** 关闭监听 */
    var onWindowDismissListener: OnWindowDismissListener?
}
