/*
 * A Dialog whose content is built in code: a vertical, centred, padded layout with a translucent
 * dark background, holding a spinner above a white message line. The window's own background is
 * made transparent. cancel and cancelOutside control cancelling with the back key and with a touch
 * outside. Delayed dismissal is posted to a Handler on the main looper, so the posted work runs on
 * the UI thread wherever it was requested from.
 */
package ig

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A small modal loading dialog: a spinner above a message. It can be dismissed at once or after
 * a delay, optionally running a block once it has gone.
 */
class LoadingDialog(
    context: Context,
    cancel: Boolean = true,
    cancelOutside: Boolean = false,
) : Dialog(context) {

    private val handler = Handler(Looper.getMainLooper())
    private val messageView = TextView(context).apply {
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
    }

    init {
        val density = context.resources.displayMetrics.density
        // This is 16 dp converted to pixels; at a density of 3.0 it is 48 px on every side.
        val pad = (16 * density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(pad, pad, pad, pad)
            setBackgroundColor(Color.parseColor("#99000000"))
            addView(ProgressBar(context))
            addView(messageView)
        }
        setContentView(root)
        // Clearing the window background leaves only the layout's own translucent box visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(cancel)
        setCanceledOnTouchOutside(cancelOutside)
    }

    fun setMessage(message: CharSequence?) {
        messageView.text = message
        // A null or empty message hides the text view, so the spinner stands alone instead of
        // sitting above a blank line.
        messageView.visibility = if (message.isNullOrEmpty()) android.view.View.GONE else android.view.View.VISIBLE
    }

    fun dismissDelayed(delay: Long) {
        // isShowing is checked when the delay ends, not when the call is made, so a dialog closed
        // in the meantime is left alone.
        handler.postDelayed({ if (isShowing) dismiss() }, delay)
    }

    fun dismissAndRun(block: (() -> Unit)?) {
        if (isShowing) dismiss()
        // The block runs whether or not the dialog was still showing.
        block?.invoke()
    }

    fun dismissDelayedAndRun(delay: Long, block: (() -> Unit)?) {
        // After the delay, the dismiss and the block both run on the main thread, and the block
        // runs even if the dialog had already closed.
        handler.postDelayed({ dismissAndRun(block) }, delay)
    }
}
