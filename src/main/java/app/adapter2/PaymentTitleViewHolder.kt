/*
 * Payment title holder that adds nothing to PlainViewHolder beyond its constructor.
 */
package app.adapter2

import android.view.View
import app.trip.holder.PlainViewHolder

internal class PaymentTitleViewHolder(itemView: View) : PlainViewHolder(itemView) {

}
