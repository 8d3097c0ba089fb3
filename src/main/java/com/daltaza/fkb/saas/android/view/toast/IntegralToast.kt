/*
 * Shows a short, centered toast with a custom layout announcing an integral amount. The layout and
 * its two child views are inflated once, on first use, and each show call reuses them. displayMode
 * is read on every call: mode 1 hides the standalone icon and puts a badge image inline after the
 * text, while any other value shows the icon beside the plain text.
 */
package com.daltaza.fkb.saas.android.view.toast

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.jalbevia.trip.R
import com.evtevia.ui.view.CenteredImageSpan

class IntegralToast @SuppressLint("InflateParams") constructor(private val context: Context) {

    /**
     * Inflated with a null parent, so root layout params from the XML are not applied. The toast
     * becomes its parent.
     */
    private val view by lazy {
        LayoutInflater.from(context).inflate(R.layout.layout_integral_toast, null)
    }
    private val contentView by lazy {
        view.findViewById<TextView>(R.id.top_toast_content_view)
    }
    private val imgIntegral by lazy {
        view.findViewById<ImageView>(R.id.img_integral)
    }
    /**
     * 显示方式 0：默认，1:特殊显示
     */
    var displayMode: Int = 0

    fun show(content: CharSequence) {
        when (displayMode) {
            1 -> {
                imgIntegral.visibility = View.GONE
                val imageSpan = CenteredImageSpan(
                    view.context,
                    R.drawable.sgcc_icon_my_badge
                )
                // Appends "-" as a placeholder character for the image span to replace. For
                // example, "+5" becomes "+5-", and the span covers index 2 to 3.
                val spannableStringBuilder = SpannableStringBuilder("$content-")
                spannableStringBuilder.setSpan(imageSpan, spannableStringBuilder.length - 1, spannableStringBuilder.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                contentView.text = spannableStringBuilder
            }
            else -> {
                imgIntegral.visibility = View.VISIBLE
                contentView.text = content
            }
        }

        // Each call builds a new Toast but hands it the same cached view, with no offset from the
        // center.
        val toast = Toast(context)
        toast.view = view
        toast.duration = Toast.LENGTH_SHORT
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }
}
