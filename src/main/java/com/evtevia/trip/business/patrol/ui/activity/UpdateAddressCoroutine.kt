/*
 * Suspends until the activity's latitude and longitude are reverse-geocoded. It then writes the
 * city code, city name and address onto the activity, the same steps FirstLocateCallback performs.
 */
package com.evtevia.trip.business.patrol.ui.activity

import app.util.Logger

suspend fun updateAddressCoroutine(activity: CalendarClockInActivity) {
    activity.apply {
        val result = locationUtil.reverseGeocodeAwait(latitude, longitude)
        cityCode = result["adCode"].orEmpty()
        cityName = result["cityName"].orEmpty()
        address = result["targetAddress"].orEmpty()
        Logger.logInfo("CalendarClockInActivity", "更新地址->城市Code = $cityCode")
        Logger.logInfo("CalendarClockInActivity", "更新地址->城市名称 = $cityName")
        Logger.logInfo("CalendarClockInActivity", "更新地址->地址 = $address")
    }
}
