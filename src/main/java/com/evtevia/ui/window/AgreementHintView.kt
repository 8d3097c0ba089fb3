/*
 * Defines an attach-style popup whose entire content comes from one layout resource and adds no
 * behavior of its own.
 */
package com.evtevia.ui.window

import android.content.Context
import com.lxj.xpopup.core.AttachPopupView
import com.evtevia.ui.R

/**
 * 用户协议提示窗
 */
class AgreementHintView(context: Context) : AttachPopupView(context) {

    /**
     * 获取XML中的布局ID
     */
    override fun getImplLayoutId(): Int {
        return R.layout.layout_agreement_hint
    }


}
