/*
 * Shows a centered notice with one tappable link row per file and a confirm button that stays
 * locked during a five-second countdown. setFileList must run before onCreate, because the rows
 * are built only once there from fileList. onCreate starts the countdown, and onDismiss cancels
 * it. Tapping a link opens the file's link and name in a web page through PrivateFlightNavigator.
 */
package com.evtevia.tmc.flight.window

import android.content.Context
import android.os.Build
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ext.dpToPx
import com.lxj.xpopup.core.CenterPopupView
import com.evtevia.tmc.flight.R
import com.evtevia.tmc.flight.bean.KPrivateFlightErrorRefundFileBean
import flight.PrivateFlightNavigator

class WrongTicketPurchaseHintWindow(context: Context): CenterPopupView(context) {
    private val listLayout by lazy { findViewById<LinearLayout>(R.id.window_prf_wtph_guide_list_layout) }
    private val confirmView by lazy { findViewById<TextView>(R.id.window_prf_wtph_confirm_view) }

    /**
     * Counts down 5000 ms in 1000 ms steps. Each tick keeps the button disabled and grey with the
     * remaining seconds rounded up, and the finish callback enables it in its normal color.
     * Example: 4999 ms left gives 4999/1000 + 1 = 5, shown as "5s", and 999 ms left gives 0 + 1,
     * shown as "1s".
     */
    private val countDownTimer = object : CountDownTimer(5000L, 1000L) {
        override fun onFinish() {
            confirmView.isEnabled = true
            confirmView.setTextColor(ContextCompat.getColor(context, R.color.color_16c9c5))
            confirmView.text = "我知道了"
        }

        override fun onTick(millisUntilFinished: Long) {
            confirmView.isEnabled = false
            confirmView.setTextColor(ContextCompat.getColor(context, R.color.color_949999))
            confirmView.text = "我知道了（${millisUntilFinished / 1000 + 1}s）"
        }
    }

    private val fileList = mutableListOf<KPrivateFlightErrorRefundFileBean>()

    override fun onCreate() {
        for (file in fileList) {
            // A null file name becomes empty text, and the span then covers the range 0..0.
            val string = SpannableString(file.fileName ?: "")
            val span = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    PrivateFlightNavigator.startWebWithUrl(context, file.fileLink, file.fileName)
                }

                // Draws the link in the link color with an underline. The underline color can only
                // be set on API 29 (Q) and above; older versions keep the paint's default.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(context, R.color.color_2a5fd1)
                    ds.isUnderlineText = true
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ds.underlineColor = ContextCompat.getColor(context, R.color.color_2a5fd1)
                    }
                }
            }
            // The span covers the whole name, with exclusive bounds so that text inserted at
            // either edge is not linked.
            string.setSpan(span, 0, file.fileName?.length ?: 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            val textView = TextView(context).apply {
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                layoutParams = LinearLayout.LayoutParams(-1, -2)
                text = string
                setPadding(0, 2.dpToPx(), 0, 2.dpToPx())
                // Without LinkMovementMethod the TextView would not pass touches to the
                // ClickableSpan, and the link could not be tapped.
                movementMethod = LinkMovementMethod.getInstance()
            }
            listLayout.addView(textView)
        }
        confirmView.setOnClickListener(::onConfirmClick)
        // The countdown starts only after the rows and the click listener are set up, so the
        // button is locked as soon as the popup appears.
        countDownTimer.start()
    }

    fun setFileList(newFileList: List<KPrivateFlightErrorRefundFileBean>) {
        fileList.clear()
        fileList.addAll(newFileList)
    }

    private fun onConfirmClick(view: View) {
        dismiss()
    }

    /**
     * Cancelling stops pending ticks from updating confirmView after the popup is gone.
     */
    override fun onDismiss() {
        countDownTimer.cancel()
    }

    override fun getImplLayoutId(): Int = R.layout.window_prf_wrong_ticket_purchase_hint
}
