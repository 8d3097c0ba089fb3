/*
 * Parcelable refund cause with a nullable code and message. hasInvoluntary defaults to false when
 * the constructor omits it.
 */
package com.android.sgcc.flightlib.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RefundCauseItemBean(
    val causeCode: Int?,
    val causeMessage: String?,
    val hasInvoluntary: Boolean = false
) : Parcelable
