package com.android.sgcc.flightlib.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A file named by the refund check (its name and the link it opens from).
 */
@Parcelize
data class ErrorRefundFileBean(
    val fileName: String?,
    val fileLink: String?
) : Parcelable
