/*
 * Turns a tap on the whole item into an onAction call on the ActionCallback set via setCallback,
 * always passing a new empty ArrayList; without a callback the tap does nothing.
 */
package app.flight.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import app.ui.widget.ActionCallback

class ActionButtonHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var callback: ActionCallback? = null

    init {
        itemView.setOnClickListener { v: View? ->
            if (callback != null) {
                callback!!.onAction(ArrayList())
            }
        }
    }

    fun setCallback(callback: ActionCallback?) {
        this.callback = callback
    }
}
