package com.evtevia.trip.cio.window

import android.content.Context
import android.widget.TextView
import com.jalbevia.trip.checkinonline.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * Explains why a passenger cannot check in: the messages given by setContent, closed by the
 * confirm button.
 */
class StatusDescriptionWindow(context: Context) : CenterPopupView(context) {

    private var content: CharSequence? = null

    override fun getImplLayoutId(): Int = R.layout.window_cio_status_description_layout

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.window_cio_sd_content_view).text = content
        findViewById<TextView>(R.id.window_cio_sd_confirm_view).setOnClickListener { dismiss() }
    }

    fun setContent(text: CharSequence?) {
        content = text
    }
}
