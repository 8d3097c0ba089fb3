/*
 * Centered popup that warns about refunds for wrongly bought tickets. onShow starts a five-second
 * countdown on the confirm button, and afterwards the plain label returns and the button is
 * enabled. setFileList replaces the stored refund documents. FileLinkSpan is a clickable span that
 * opens one document's link (titled with its name) through ActivityJump.openFileLoading, using the popup's context.
 */
package com.android.sgcc.flightlib.window

import android.content.Context
import android.os.CountDownTimer
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.android.sgcc.flightlib.R
import com.android.sgcc.flightlib.bean.ErrorRefundFileBean
import com.lxj.xpopup.core.CenterPopupView
import navigation.ActivityJump

/**
 * 错票退票提醒
 */
class WrongTicketPurchaseHintWindow(context: Context) : CenterPopupView(context) {
    private val listLayout by lazy { findViewById<LinearLayout>(R.id.list_layout) }
    private val confirmView by lazy { findViewById<TextView>(R.id.confirm_view) }

    override fun onCreate() {
        confirmView.setOnClickListener {
            dismiss()
        }
    }

    private val fileList = mutableListOf<ErrorRefundFileBean>()

    /**
     * The contents are replaced wholesale; an empty list clears them.
     */
    fun setFileList(newFileList:List<ErrorRefundFileBean>){
        fileList.clear()
        fileList.addAll(newFileList)
    }

    override fun onShow() {
        super.onShow()
        countDownTimer.start()
    }

    override fun onDismiss() {
        super.onDismiss()
        countDownTimer.cancel()
    }

    /**
     * Runs for 5000 ms in 1000 ms steps, and the label shows whole seconds left, so 4300 ms shows
     * 4.
     */
    private val countDownTimer = object : CountDownTimer(5000,1000){

        override fun onTick(millisUntilFinished: Long) {
            confirmView.text = "知道了(${(millisUntilFinished / 1000).toInt()}S)"
        }

        override fun onFinish() {
            confirmView.text = "知道了"
            confirmView.isEnabled = true
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.window_wrong_ticket_purchase_hint
    }

    /**
     * Keeps the window so it can reach its context when clicked.
     */
    class FileLinkSpan(private val window:WrongTicketPurchaseHintWindow,private val bean:ErrorRefundFileBean):ClickableSpan(){
        override fun onClick(widget: View) {
             // 打开文件链接
             ActivityJump.openFileLoading(window.context, bean.fileLink, bean.fileName)
        }

        /**
         * Empty override that skips super, so the span uses the text's own paint instead of the
         * default link color and underline.
         */
        override fun updateDrawState(ds: TextPaint) {

        }

    }
}
