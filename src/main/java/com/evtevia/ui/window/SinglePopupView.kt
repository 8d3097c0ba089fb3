/*
 * Centre popup with a message and a single confirm button. The texts and the click listener may be
 * set before or after the popup is shown.
 */
package com.evtevia.ui.window

import android.content.Context
import android.view.View
import android.widget.TextView
import com.evtevia.ui.R
import com.lxj.xpopup.core.CenterPopupView

class SinglePopupView(context: Context) : CenterPopupView(context) {
    /**
     * Kept apart from the views, so values set before onCreate are not lost and are applied once
     * the views exist.
     */
    private var contentText: CharSequence? = null
    private var confirmText: CharSequence? = null
    private var confirmClickListener: View.OnClickListener? = null

    /**
     * Null until onCreate looks them up; applyTexts skips them while they are null.
     */
    private var contentView: TextView? = null
    private var confirmView: TextView? = null

    override fun getImplLayoutId(): Int = R.layout.layout_single_popup

    override fun onCreate() {
        super.onCreate()
        contentView = findViewById(R.id.ui_single_popup_content_view)
        confirmView = findViewById(R.id.ui_single_popup_confirm_view)
        // Applies whatever the setters stored before the popup was created.
        applyTexts()
    }

    fun setContentText(text: CharSequence?) {
        contentText = text
        applyTexts()
    }

    fun setConfirmText(text: CharSequence?) {
        confirmText = text
        applyTexts()
    }

    fun setConfirmClickListener(listener: View.OnClickListener?) {
        confirmClickListener = listener
        applyTexts()
    }

    /**
     * Runs from every setter and from onCreate, so the latest values show whichever comes last. A
     * null confirmText keeps the button's current text, while a null contentText clears the
     * message and a null listener removes the click handler.
     */
    private fun applyTexts() {
        contentView?.text = contentText
        confirmView?.let { view ->
            if (confirmText != null) view.text = confirmText
            view.setOnClickListener(confirmClickListener)
        }
    }
}
