/*
 * One order's change-check result, carried in KChangeTicketExamineDataBean's aduitResult list with
 * its passenger entries.
 */
package com.android.sgcc.flightlib.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class KChangeTicketExamineResultBean(
    val rangeId: String?,//Id
    val segment: Int?,//截取第几段
    val orderNum: String?,//订单Id
    val passengerInfos: List<KChangeTicketExaminePassengerInfoBean>?//乘客信息
): Parcelable
