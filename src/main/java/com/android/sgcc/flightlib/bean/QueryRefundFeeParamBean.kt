/*
 * Parcelable wrapper holding the nullable, mutable list of tickets for a refund-fee query.
 */
package com.android.sgcc.flightlib.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QueryRefundFeeParamBean(
    val tickets: MutableList<TicketItemBean>?
) : Parcelable
