package com.android.sgcc.hotel.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One cancellation application's details as the details page shows it and hands on to the
 * modify page in the "dataBean" extra.
 */
@Parcelize
data class HotelApplyForCancelDetailsDataBean(
    var cancellationNum: String? = null,
    var type: Int? = null,
    var typeDesc: String? = null,
    var status: Int? = null,
    var updateDesc: String? = null,
    var createTime: String? = null,
    var refuseReason: String? = null,
    var applyMoney: String? = null,
    var oldCheckinTime: String? = null,
    var oldCheckoutTime: String? = null,
    var checkinUserName: String? = null,
    var orderName: String? = null,
    var refundAndChangeDesc: String? = null
) : Parcelable
