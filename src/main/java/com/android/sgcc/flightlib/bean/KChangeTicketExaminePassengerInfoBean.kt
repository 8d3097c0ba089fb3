package com.android.sgcc.flightlib.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A passenger of a change-ticket check result, as sent in the check's passengerInfos.
 */
@Parcelize
data class KChangeTicketExaminePassengerInfoBean(
    val userName: String?,
    val ticketNum: String?,
    val employeeNo: String?
) : Parcelable
