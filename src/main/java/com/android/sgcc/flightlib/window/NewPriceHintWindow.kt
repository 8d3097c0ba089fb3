/*
 * A centered popup for a price change that holds old and new adult prices and a callback. Its two
 * buttons route through annotated click handlers.
 */
package com.android.sgcc.flightlib.window

import android.content.Context
import android.view.View
import com.android.sgcc.flightlib.R
import com.lxj.xpopup.core.CenterPopupView
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * 新的价格提示弹窗
 */
class NewPriceHintWindow(context: Context) : CenterPopupView(context) {

    /**
     * 原来adult price
     */
    var originalAdultPrice = 0.0

    /**
     * 最新的 adult price
     */
    var newAdultPrice = 0.0

    /**
     * 右侧点击事件
     */
    var rightViewClickBlock: (() -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout.window_pb_new_price_hint
    }

    /**
     * The right text view goes to onCancelClick and the blue view goes to onConfirmClick, so the
     * handler names do not match the view names.
     */
    override fun onCreate() {
        findViewById<View>(R.id.window_pb_new_price_hint_right_text_view).setOnClickListener {
            onCancelClick(it)
        }

        findViewById<View>(R.id.window_pb_new_price_hint_blue_view).setOnClickListener {
            onConfirmClick(it)
        }
    }

    @SensorsDataInstrumented
    private fun onCancelClick(view: View) {
        dismissWith { runCancelAction() }
    }

    @SensorsDataInstrumented
    private fun onConfirmClick(view: View) {
        dismissWith { runConfirmAction() }
    }

    private fun runCancelAction() {
        // The call is null-safe, so when no block is assigned, a tap on the right-hand view does
        // nothing.
        rightViewClickBlock?.invoke()
    }

    private fun runConfirmAction() {
    }
}
