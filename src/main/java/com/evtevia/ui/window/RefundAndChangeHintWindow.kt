/*
 * XPopup attach-style popup whose content comes from the refund-and-change hint layout and adds no
 * behavior beyond supplying it.
 */
package com.evtevia.ui.window

import android.content.Context
import com.lxj.xpopup.core.AttachPopupView
import com.evtevia.ui.R

class RefundAndChangeHintWindow(context: Context) : AttachPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.layout_refund_and_change_hint
    }
}
