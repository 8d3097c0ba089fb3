/*
 * Trip order holder built on StatusTextBaseViewHolder; its bindData override receives a ListBean
 * and leaves its views unchanged.
 */
package app.adapter2

import android.view.View
import app.trip.holder.StatusTextBaseViewHolder
import com.daltaza.fkb.saas.android.bean.SGCCTripOrderBean

internal class TripOrderViewHolder(itemView: View) : StatusTextBaseViewHolder(itemView) {
    override fun bindData(bean: SGCCTripOrderBean.DataBean.ListBean) {

    }
}
