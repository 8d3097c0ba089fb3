/*
 * Receives a reverse-geocoding result map after the first location fix. It copies the city code,
 * city name and address onto the activity's shared fields, which the clock-in window shows.
 */
package com.evtevia.trip.business.patrol.ui.activity

import app.util.Logger

class FirstLocateCallback(
    private val activity: CalendarClockInActivity
) : (Map<String, String>) -> Unit {

    override fun invoke(result: Map<String, String>) {
        activity.apply {
            // A missing key yields an empty string, so none of these fields is ever set to null.
            cityCode = result["adCode"].orEmpty()
            cityName = result["cityName"].orEmpty()
            address = result["targetAddress"].orEmpty()
            Logger.logInfo("CalendarClockInActivity", "首次定位(回调)->逆地理编码->城市Code = $cityCode")
            Logger.logInfo("CalendarClockInActivity", "首次定位(回调)->逆地理编码->城市名称 = $cityName")
            Logger.logInfo("CalendarClockInActivity", "首次定位(回调)->逆地理编码->地址 = $address")
        }
    }
}
