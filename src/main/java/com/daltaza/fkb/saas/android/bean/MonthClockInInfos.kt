/*
 * Holds one month's attendance: two day counts and the per-day clock-in records.
 */
package com.daltaza.fkb.saas.android.bean

import com.evtevia.jalbevia.calendar.bean.CalendarClockInBean

/**
 * 月出勤信息
 */
class MonthClockInInfos {
    var month: String? = null
    var clockInDaysCount: Int = 0
    var postClockInDaysCount: Int = 0
    var dayClockInList: List<CalendarClockInBean>? = null
}
