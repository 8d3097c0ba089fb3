/*
 * Counts down on a TextView for resending a verification code. It shows the remaining seconds each
 * tick, restores a resend label at the end, and exposes whether a countdown is running.
 */
package app.util

import android.os.CountDownTimer
import android.widget.TextView
import com.jalbevia.trip.common_utils.R

/**
 * 验证码倒计时管理类
 *
 */
class SendCodeTimer(private val textView: TextView, millisInFuture: Long, private val intervalMillis: Long) :
    CountDownTimer(millisInFuture, intervalMillis) {
    /**
     * Starts true, becomes false on the first tick, and is true again after onFinish.
     */
    private var finished = true

    override fun onTick(l: Long) {
        // Integer division truncates, so 59500 ms with a 1000 ms interval shows "59s".
        textView.text = "${l / intervalMillis}s"
        if(finished)finished = false
    }

    override fun onFinish() {
        textView.setText(R.string.string_utils_again_send_code)
        // Enabled again so the user can request another code.
        textView.isEnabled = true
        finished = true
    }

    fun isFinished(): Boolean {
        return finished
    }
}
