/*
 * Forwards a tap on the whole item to the optional MediaResultListener as an empty ArrayList.
 * While no listener is set, the tap does nothing.
 */
package app.flight.picture

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.window.api.MediaResultListener

/**
 * @description 点击事件回调页面
 *
 */
class ClickCallbackViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private var listener: MediaResultListener? = null

    init {
        view.setOnClickListener { listener?.onResult(ArrayList()) }
    }

    fun setListener(listener: MediaResultListener?) {
        this.listener = listener
    }
}
