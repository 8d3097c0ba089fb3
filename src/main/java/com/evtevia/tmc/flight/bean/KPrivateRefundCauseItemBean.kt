package com.evtevia.tmc.flight.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 申请退款--退款原因 返回实体
 */
@Parcelize
data class KPrivateRefundCauseItemBean(
        val causeCode: Int?,
        val causeMessage: String?,
        val hasInvoluntary: Boolean?
) : Parcelable
