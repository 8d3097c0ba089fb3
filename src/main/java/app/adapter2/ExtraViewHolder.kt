/*
 * Order-list holder built on OrderBaseViewHolder whose bindData override leaves its views
 * unchanged.
 */
package app.adapter2

import android.view.View
import app.trip.holder.OrderBaseViewHolder

internal class ExtraViewHolder(itemView: View) : OrderBaseViewHolder(itemView) {
    override fun bindData(bean: Any) {

    }

}
