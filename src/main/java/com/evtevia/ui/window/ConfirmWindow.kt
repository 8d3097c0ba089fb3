/*
 * Centre confirm popup with a fixed message and two text buttons whose click handling the caller
 * supplies. onCreate() copies the listeners onto the views only if they are non-null at that moment, so
 * they must be set before the popup is built. A listener left null leaves its button with no
 * handler.
 */
package com.evtevia.ui.window

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.evtevia.ui.R

class ConfirmWindow(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.layout_window_confirm
    }

    private val msgView by lazy { findViewById<TextView>(R.id.window_confirm_msg_view) }
    private val leftView by lazy { findViewById<TextView>(R.id.window_confirm_left_view) }
    private val rightView by lazy { findViewById<TextView>(R.id.window_confirm_right_view) }

    var leftOnClickListener: View.OnClickListener? = null
    var rightOnClickListener: View.OnClickListener? = null

    /**
     * A constant, so callers cannot change the message text.
     */
    private val message = "申请单标记无需报销后将被作废且不可恢复，请谨慎操作"

    override fun onCreate() {
        msgView.text = message

        leftOnClickListener?.let {
            leftView.setOnClickListener(it)
        }
        rightOnClickListener?.let {
            rightView.setOnClickListener(it)
        }
    }
}
