/*
 * Suspends while the activity's coordinates are reverse-geocoded, then stores the city code, city
 * name and address on the activity. It submits the clock-in for the selected date with those
 * values, the coordinates and the remarks.
 */
package com.evtevia.trip.business.patrol.ui.activity

import app.util.DateUtils
import app.util.Logger

suspend fun followUpClockInCoroutine(activity: CalendarClockInActivity) {
    activity.apply {
        val result = locationUtil.reverseGeocodeAwait(latitude, longitude)
        cityCode = result["adCode"].orEmpty()
        cityName = result["cityName"].orEmpty()
        address = result["targetAddress"].orEmpty()
        Logger.logInfo("CalendarClockInActivity", "后续打卡(协程)->城市Code = $cityCode")
        Logger.logInfo("CalendarClockInActivity", "后续打卡(协程)->城市名称 = $cityName")
        Logger.logInfo("CalendarClockInActivity", "后续打卡(协程)->地址 = $address")
        Logger.logInfo("CalendarClockInActivity", "后续打卡(协程)->打卡备注 = $remarksText")
        // This path has no empty-address check and shows no loading dialog, so an empty address is
        // submitted as it is.
        val formattedDate = DateUtils.dateFormat.format(selectedDate)
        clockInReimb.submitNextClockIn(formattedDate, cityCode, cityName, address, longitude, latitude, remarksText)
    }
}
