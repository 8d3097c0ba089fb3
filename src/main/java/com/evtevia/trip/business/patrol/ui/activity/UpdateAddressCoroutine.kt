/*
 * Suspends until the activity's latitude and longitude are reverse-geocoded. It then writes the
 * city code, city name and address onto the activity and shows the address in the address view,
 * the same steps FirstLocateCallback performs.
 */
package com.evtevia.trip.business.patrol.ui.activity

import app.util.Logger

suspend fun updateAddressCoroutine(activity: CalendarClockInActivity) {
    activity.apply {
        val result = locationUtil.reverseGeocodeAwait(latitude, longitude)
        cityCode = result["adCode"].orEmpty()
        cityName = result["cityName"].orEmpty()
        targetAddress = result["targetAddress"].orEmpty()
        Logger.logInfo("CalendarClockInActivity", "更新地址->城市Code = $cityCode")
        Logger.logInfo("CalendarClockInActivity", "更新地址->城市名称 = $cityName")
        Logger.logInfo("CalendarClockInActivity", "更新地址->地址 = $targetAddress")
        addressView.claimFollowUpLocation(targetAddress)
    }
}
