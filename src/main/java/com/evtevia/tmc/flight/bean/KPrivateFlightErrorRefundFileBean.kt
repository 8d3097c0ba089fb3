package com.evtevia.tmc.flight.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 航班申请退款--附件上传结果数据
 **/
@Parcelize
data class KPrivateFlightErrorRefundFileBean(
        val fileName: String?,
        val fileLink: String?
) : Parcelable
