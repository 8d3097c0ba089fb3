/*
 * Payment-row holder built on TripOrderViewHolder; its bindPayment override receives a
 * PaymentItemBean and leaves its views unchanged.
 */
package app.adapter2

import android.view.View
import app.trip.holder.TripOrderViewHolder
import com.daltaza.fkb.saas.android.bean.PaymentItemBean

internal class PaymentItemViewHolder(itemView: View) : TripOrderViewHolder(itemView) {

    override fun bindPayment(dataBean: PaymentItemBean) {

    }

}
