/*
 * Centered transfer-flight notice whose confirm button shows a countdown once the popup is
 * visible. onShow starts the timer, and each tick rewrites the label. onFinish restores the plain
 * label and enables the button. A tap dismisses the popup.
 */
package com.android.sgcc.flightlib.window

import android.content.Context
import android.os.CountDownTimer
import android.widget.TextView
import com.android.sgcc.flightlib.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * 转机提醒
 */
class TransferFlightNoticeWindow(context: Context) : CenterPopupView(context) {
    private val noticeView by lazy { findViewById<TextView>(R.id.notice_view) }
    private val confirmView by lazy { findViewById<TextView>(R.id.confirm_view) }


    override fun onCreate() {
        confirmView.setOnClickListener {
            dismiss()
        }
    }

    override fun onShow() {
        super.onShow()
        countDownTimer.start()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.window_transfer_flight_notice
    }

    /**
     * 3秒倒计时
     */
    private val countDownTimer = object : CountDownTimer(3000,1000){
        override fun onTick(millisUntilFinished: Long) {
            confirmView.text = "我知道了(${(millisUntilFinished / 1000).toInt()}S)"
        }

        override fun onFinish() {
            confirmView.text = "我知道了"
            confirmView.isEnabled = true
        }

    }
}
