/*
 * Callback contract whose one method hands implementers an Android Context.
 */
package attach

import android.content.Context

/**
 * 挂载到窗口
 */
interface AttachListener {
    fun onAttach(context: Context)
}
