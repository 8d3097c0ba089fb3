/*
 * Counts down on a TextView, showing whole intervals left on each tick, then a resend label and
 * re-enabling it.
 */
package app.util

import android.os.CountDownTimer
import android.widget.TextView
import com.jalbevia.trip.common_utils.R

class SendCodeCountDownTimer(private val textView: TextView, millisInFuture: Long, private val intervalMillis: Long) : CountDownTimer(millisInFuture, intervalMillis) {

    /**
     * True before the first tick and again after onFinish.
     */
    private var finished = true

    override fun onFinish() {
        textView.setText(R.string.string_utils_again_send_code)
        textView.setEnabled(true)
        finished = true
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division: 59500 ms left at 1000 ms interval shows 59s.
        val remaining = millisUntilFinished/intervalMillis
        textView.setText("${remaining}s")
        if (finished) {
            finished = false
        }
    }

    fun isFinished(): Boolean {
        return finished
    }


}
