/*
 * Shows one travel entrance as an icon and reports taps to a listener set from outside. The click
 * handler is attached once and reads both the listener and the current adapter position at tap
 * time. A later setListener call, or a row that has moved, therefore still reports correctly.
 */
package app.home.holder

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import listener.OnItemClickListener
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.QuickBean

/**
 * 差旅入口
 */
class TravelEntranceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val iconView: ImageView = itemView.findViewById(R.id.item_travel_entrance_image_view)

    private var listener: OnItemClickListener? = null

    init {
        itemView.setOnClickListener {
            listener?.onItemClick(it, bindingAdapterPosition)
        }
    }

    fun bindQuickBean(quickBean: QuickBean) {
        iconView.setImageResource(quickBean.drawableRes)
    }

    fun setListener(listener: OnItemClickListener?) {
        this.listener = listener
    }
}
