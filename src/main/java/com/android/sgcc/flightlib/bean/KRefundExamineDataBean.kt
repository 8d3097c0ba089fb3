/*
 * Parcelable refund-examine payload whose Parcel code is generated by @Parcelize. It bundles
 * fee-query tickets, refund causes, error files and two description flags.
 */
package com.android.sgcc.flightlib.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable, so readers must handle absent lists and flags.
 */
@Parcelize
data class KRefundExamineDataBean(
    val queryRefundFeeParam: QueryRefundFeeParamBean?,
    val refundCause: MutableList<RefundCauseItemBean>?,
    val errorRefundFile: MutableList<ErrorRefundFileBean>?,
    val refundAndChangeDescFlag: String?,
    val refundAndChangeDescRequiredFlag: String?
) : Parcelable
