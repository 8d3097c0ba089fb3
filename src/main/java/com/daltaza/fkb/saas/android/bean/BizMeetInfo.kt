/*
 * Groups a meeting's number and name with its labor wage type.
 */
package com.daltaza.fkb.saas.android.bean

data class BizMeetInfo(
        var meetNo: String,
        var meetName: String,
        //劳务费类型
        var laborWageType: Int )
