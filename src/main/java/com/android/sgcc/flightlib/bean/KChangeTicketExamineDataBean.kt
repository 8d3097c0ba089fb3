/*
 * Parcelable data for a ticket-change check: two nullable Long dates, a time status, description
 * flags and the per-order results list.
 */
package com.android.sgcc.flightlib.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class KChangeTicketExamineDataBean(
    val returnDate: Long?,//返程日期
    val departureDate: Long?,//起飞日期
    val timeStatus: Int?,//时间段
    val refundAndChangeDescFlag: String?,//退改签描述
    val refundAndChangeDescRequiredFlag: String?,
    val aduitResult: List<KChangeTicketExamineResultBean>?//改签资格检验规则
) : Parcelable
